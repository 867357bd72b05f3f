package app.graphql.adapter

import app.graphql.AddBookmark
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

/**
 * Reads and writes a single bookmark object holding only its id.
 */
object IdAdapter : a<AddBookmark> {
    val RESPONSE_NAMES = listOf("id")
    override fun e(reader: d_2, customScalarAdapters: i_2): AddBookmark {
        var id: String? = null
        loop@while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.a.e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Throws if the response had no id, since the field is required.
        return AddBookmark(id = id!!)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: AddBookmark) {
        writer.S0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
    }
}
