package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.RemoveBookmark

/**
 * Single-field adapter: only the id key is read; other keys end the loop.
 */
object ContentIdAdapter : a<RemoveBookmark> {
    val RESPONSE_NAMES = listOf("id")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): RemoveBookmark {
        var id: String? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if id was absent from the response.
        return RemoveBookmark(
            id = id!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: RemoveBookmark,
    ) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
    }
}
