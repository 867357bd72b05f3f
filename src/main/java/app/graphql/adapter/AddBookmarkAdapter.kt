package app.graphql.adapter

import app.graphql.AddBookmarkData
import app.graphql.AddBookmark
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * A required list of bookmark results, each parsed by IdAdapter.
 */
object AddBookmarkAdapter : a<AddBookmarkData> {
    val RESPONSE_NAMES = listOf("addBookmark")
    override fun e(reader: d_2, customScalarAdapters: i_2): AddBookmarkData {
        var addBookmark: List<AddBookmark>? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> addBookmark = c_2.a(c_2.c(IdAdapter, false)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if addBookmark was absent; an empty list is kept as is.
        return AddBookmarkData(addBookmark = addBookmark!!)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: AddBookmarkData) {
        writer.S0("addBookmark")
        c_2.a(c_2.c(IdAdapter, false)).d(writer, customScalarAdapters, value.addBookmark)
    }
}
