package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RemoveBookmark
import app.graphql.RemoveBookmarksData

/**
 * Reads the "removeBookmarks" result as a list of RemoveBookmark, passing each element to
 * ContentIdAdapter.
 */
object RemoveBookmarksAdapter : Adapter<RemoveBookmarksData> {
    val RESPONSE_NAMES = listOf("removeBookmarks")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RemoveBookmarksData {
        var removeBookmarks: List<RemoveBookmark>? = null

        // Only the key at index 0 is read; any other key ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            removeBookmarks = ListAdapter(ObjectAdapter(ContentIdAdapter, false)).fromJson(reader, customScalarAdapters)
        }

        // The list itself is required; a missing list throws here.
        return RemoveBookmarksData(
            removeBookmarks = removeBookmarks!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveBookmarksData
    ) {
        writer.name("removeBookmarks")
        ListAdapter(ObjectAdapter(ContentIdAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.removeBookmarks
        )
    }
}
