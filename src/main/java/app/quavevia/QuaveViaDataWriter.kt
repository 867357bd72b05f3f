package app.quavevia

import datastore.DataStoreEditor
import datastore.DataStoreScope
import json.JsonCodec

class QuaveViaDataWriter(
    private val data: QuaveViaData,
    private val kind: Int
) {
    /**
     * Stores the whole QuaveViaData as one JSON string under a single key, replacing the
     * earlier value; kind does not affect the write.
     */
    public final suspend fun write(scope: DataStoreScope): DataStoreEditor {
        return scope.toEditor().also { edit ->
            val key = QuaveViaParser.quaveViaDataKey
            val json = JsonCodec.standard.encode(data, QuaveViaData.serializer())
            edit.put(json, key)
        }
    }
}
