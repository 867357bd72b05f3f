/*
 * Builds an Explore from one object in two passes. It first picks out __typename, then rewinds and
 * lets WidgetItemAdapter read the whole object as the widget fragment. toJson writes __typename
 * and then the fragment's fields into the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.WidgetItemAdapter
import app.graphql.Explore

object WrappedGroupAdapter : Adapter<Explore> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Explore {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back so the fragment adapter reads the same object from the start
        reader.rewind();
        // rewind needs a reader that can go back; ExploreAdapter supplies one by wrapping each
        // entry in ObjectAdapter with buffering on.
        val widgetFragment = WidgetItemAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes !! throw here.
        return Explore(typename!!, widgetFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Explore) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        WidgetItemAdapter.toJson(writer, customScalarAdapters, value.widgetFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
