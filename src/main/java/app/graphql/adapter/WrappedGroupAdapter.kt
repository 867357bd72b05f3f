package app.graphql.adapter

import app.fragment.WidgetItemAdapter
import app.graphql.Explore
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Builds an Explore from __typename together with widget fields that are read from the same
 * object.
 */
object WrappedGroupAdapter : Adapter<Explore> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Explore {
        var typename: String? = null
        while (true) {
            // Reading stops at the first name other than __typename, so __typename must come
            // first.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back so the fragment adapter reads the same object from the start
        reader.rewind();
        val widgetFragment = WidgetItemAdapter.readWidgetItem(reader, customScalarAdapters)

        // Throws when __typename was not read before the loop ended.
        return Explore(typename!!, widgetFragment)
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Explore) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.typename)
        WidgetItemAdapter.writeWidgetItem(writer, customScalarAdapters, value.widgetFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
