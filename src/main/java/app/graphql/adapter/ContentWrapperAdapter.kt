package app.graphql.adapter

import app.graphql.Content
import app.graphql.ResponseData
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object ContentWrapperAdapter : hh.a<ResponseData> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun e(reader: d_2, customScalarAdapters: i_2): ResponseData {
        var content: Content? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Content is nullable, so an absent or null field yields ResponseData with null
                // content.
                0 -> content = c_2.b(c_2.c(ContentSectionsAdapter, true)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return ResponseData(content = content)
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: ResponseData) {
        writer.S0("content")
        // The same nullable wrapper writes null when content is null.
        c_2.b(c_2.c(ContentSectionsAdapter, true)).b(writer, customScalarAdapters, value.content)
    }
}
