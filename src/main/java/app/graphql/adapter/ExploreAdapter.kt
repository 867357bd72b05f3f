/*
 * Maps the optional explore list between JSON and ExploreData, and every entry is handled by
 * WrappedGroupAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Explore
import app.graphql.ExploreData

object ExploreAdapter : Adapter<ExploreData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExploreData {
        var explore: List<Explore>? = null
        while (true) {
            // The true flag on ObjectAdapter buffers each entry, which lets WrappedGroupAdapter
            // rewind and read the same object a second time for its fragment.
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list may be null, and each entry goes through
                // WrappedGroupAdapter as its own object.
                0 -> explore = NullableAdapter(ListAdapter(ObjectAdapter(WrappedGroupAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // explore stays null when the key is absent or its value is null, because no !! check
        // applies.
        return ExploreData(explore)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExploreData) {
        writer.name("explore")
        // Each entry is written as one object, in which WrappedGroupAdapter places __typename and
        // the fragment fields side by side.
        NullableAdapter(ListAdapter(ObjectAdapter(WrappedGroupAdapter, true))).toJson(writer, customScalarAdapters, value.explore)
    }

    val RESPONSE_NAMES = listOf("explore")
}
