package app.graphql.adapter

import app.graphql.ContentPointer
import app.graphql.RemoveBookmarksData
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads the "removeBookmarks" result as a list of ContentPointer, passing each element to
 * ContentIdAdapter.
 */
object RemoveBookmarksAdapter : a<RemoveBookmarksData> {
    val RESPONSE_NAMES = listOf("removeBookmarks")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2
    ): RemoveBookmarksData {
        var removeBookmarks: List<ContentPointer>? = null

        // Only the key at index 0 is read; any other key ends the loop.
        while (reader.I0(RESPONSE_NAMES) == 0) {
            removeBookmarks = c_2.a(c_2.c(ContentIdAdapter, false)).a(reader, customScalarAdapters)
        }

        // The list itself is required; a missing list throws here.
        return RemoveBookmarksData(
            removeBookmarks = removeBookmarks!!
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: RemoveBookmarksData
    ) {
        writer.S0("removeBookmarks")
        c_2.a(c_2.c(ContentIdAdapter, false)).d(
            writer,
            customScalarAdapters,
            value.removeBookmarks
        )
    }
}
