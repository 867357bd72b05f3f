/*
 * Maps BarItem to and from a flat JSON object with deeplink, hash and label keys. fromJson reads
 * whatever subset arrives, in any order, and toJson writes all three keys in fixed order.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object DeeplinkAdapter : Adapter<app.fragment.BarItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.fragment.BarItem {
        var deeplink: String? = null
        var hash: String? = null
        var label: String? = null
        while (true) {
            // The index in RESPONSE_NAMES picks the branch: deeplink is 0, hash 1 and label 2.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> deeplink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // deeplink may be missing or null, but hash and label must both appear, or the !! throws
        // NullPointerException.
        return app.fragment.BarItem(
            deeplink = deeplink,
            hash = hash!!,
            label = label!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.fragment.BarItem) {
        writer.name("deeplink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.deeplink)

        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)

        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * Although declared after the methods, this is a property of the object, so it is initialized
     * before any call can reach them.
     */
    val RESPONSE_NAMES = listOf("deeplink", "hash", "label")
}
