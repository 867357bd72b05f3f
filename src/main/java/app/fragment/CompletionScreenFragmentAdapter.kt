package app.fragment

import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

sealed class CompletionScreenFragmentAdapter : hh.a<app.fragment.CompletionScreenFragment> {
    companion object {
        val RESPONSE_NAMES = listOf("title", "description", "label", "content_ids")

        /**
         * Never throws on missing keys because every field is nullable.
         */
        fun readCompletionScreen(
            reader: d_2,
            customScalarAdapters: i_2
        ): app.fragment.CompletionScreenFragment {
            var title: String? = null
            var description: String? = null
            var label: String? = null
            var contentIds: List<String>? = null
            while (true) {
                when (reader.I0(RESPONSE_NAMES)) {
                    0 -> title = c_2.f.e(reader, customScalarAdapters)
                    1 -> description = c_2.f.e(reader, customScalarAdapters)
                    2 -> label = c_2.f.e(reader, customScalarAdapters)
                    3 -> contentIds =
                        c_2.b(c_2.a(c_2.a)).e(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Parameter name content_ids matches the data class field, not the local camel-case
            // variable.
            return app.fragment.CompletionScreenFragment(
                title = title,
                description = description,
                label = label,
                content_ids = contentIds
            )
        }

        /**
         * Writes every key, emitting nulls for absent values, in the same order as RESPONSE_NAMES.
         */
        fun writeCompletionScreen(
            writer: e_2,
            customScalarAdapters: i_2,
            value: app.fragment.CompletionScreenFragment
        ) {
            writer.S0("title")
            c_2.f.b(writer, customScalarAdapters, value.title)

            writer.S0("description")
            c_2.f.b(writer, customScalarAdapters, value.description)

            writer.S0("label")
            c_2.f.b(writer, customScalarAdapters, value.label)

            writer.S0("content_ids")
            c_2.b(c_2.a(c_2.a)).b(writer, customScalarAdapters, value.content_ids)
        }
    }
}
