package app.graphql.adapter

import app.fragment.ContentListsAdapter
import app.graphql.Content
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object ContentSectionsAdapter : hh.a<Content> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun e(reader: d_2, customScalarAdapters: i_2): Content {
        var typename: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment reads the same object
        reader.w()
        // The fragment result is stored as is and never checked for null.
        val contentFragment = ContentListsAdapter.readContentLists(reader, customScalarAdapters)

        return Content(
                typename = typename!!,
                contentFragment = contentFragment
        )
    }

    override fun b(writer: e_2, customScalarAdapters: i_2, value: Content) {
        writer.S0("__typename")
        c_2.a.b(writer, customScalarAdapters, value.typename)
        // write fragment data
        ContentListsAdapter.writeContentLists(writer, customScalarAdapters, value.contentFragment)
    }
}
