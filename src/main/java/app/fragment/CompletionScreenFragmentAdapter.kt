/*
 * Converts CompletionScreenFragment to and from Apollo JSON through two companion functions.
 * readCompletionScreen walks the fields of an object the caller has already opened.
 * writeCompletionScreen emits the four name/value pairs into an object the caller opens and
 * closes. Both sides use the same field names, and every field is nullable, so a missing or null
 * key leaves that property null.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


sealed class CompletionScreenFragmentAdapter : Adapter<app.fragment.CompletionScreenFragment> {
    companion object {
        /**
         * Each name's position is the index matched by the when branches in readCompletionScreen,
         * so reordering this list changes which property a key fills.
         */
        val RESPONSE_NAMES = listOf("title", "description", "label", "content_ids")

        fun readCompletionScreen(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): app.fragment.CompletionScreenFragment {
            var title: String? = null
            var description: String? = null
            var label: String? = null
            var contentIds: List<String>? = null
            // Fields may come in any order, and the loop ends when selectName gives a value that
            // no branch matches. For example, {"content_ids":["a","b"]} yields content_ids [a, b]
            // with all three strings null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> contentIds =
                        NullableAdapter(ListAdapter(StringAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return app.fragment.CompletionScreenFragment(
                title = title,
                description = description,
                label = label,
                content_ids = contentIds
            )
        }

        fun writeCompletionScreen(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: app.fragment.CompletionScreenFragment
        ) {
            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

            writer.name("label")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

            writer.name("content_ids")
            NullableAdapter(ListAdapter(StringAdapter)).toJson(writer, customScalarAdapters, value.content_ids)
        }
    }
}
