/*
 * Maps the contentPointers list between JSON and ContentPointersData. Each array entry is read or
 * written as an object by PlayableItemAdapter, which is wrapped first in ObjectAdapter and then in
 * ListAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ContentPointer
import app.graphql.ContentPointersData

object ContentPointersAdapter : Adapter<ContentPointersData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentPointersData {
        var contentPointers: List<ContentPointer>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty array yields an empty list, which passes the !! check below; only a
                // missing key leaves the variable null.
                0 -> contentPointers = ListAdapter(ObjectAdapter(PlayableItemAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ContentPointersData(contentPointers!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentPointersData) {
        writer.name("contentPointers")
        // The written array keeps the order of value.contentPointers.
        ListAdapter(ObjectAdapter(PlayableItemAdapter, false)).toJson(writer, customScalarAdapters, value.contentPointers)
    }

    val RESPONSE_NAMES = listOf("contentPointers")
}
