/*
 * Converts each home widget object, a __typename plus widget fragment fields, to and from
 * HomeData2. fromJson reads the typename, rewinds, and hands the same object to WidgetItemAdapter.
 * This relies on HomeAdapter wrapping each element in a buffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.WidgetItemAdapter
import app.graphql.HomeData2

object TypenamePayloadAdapter : Adapter<HomeData2> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeData2 {
        var typename: String? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // the fragment fields are read from the same object once more
        val widgetFragment = WidgetItemAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
        // A widget without __typename makes the !! throw, which fails the whole home list.
        return HomeData2(
            __typename = typename!!,
            widgetFragment = widgetFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeData2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields go directly after __typename in the same object, mirroring how fromJson
        // reads them from it.
        WidgetItemAdapter.toJson(writer, customScalarAdapters, value.widgetFragment)
    }
}
