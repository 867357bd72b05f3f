/*
 * Converts a CompletionScreen2 to and from a JSON object holding __typename plus completion-screen
 * fragment fields, with the same CompletionScreenFragmentAdapter calls PlaylistAdapter makes.
 * __typename is picked out, the reader is rewound, and readCompletionScreen reads the whole object
 * again; writeCompletionScreen appends the fragment fields after __typename.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


internal object ThumbnailAdapter : Adapter<CompletionScreen2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompletionScreen2 {
        var typename: String? = null

        while (true) {
            // Only index 0 is handled, and any other result stops the scan. If __typename was
            // never matched, typename stays null and the !! at construction turns that into an
            // exception.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start.
        reader.rewind()

        val completionScreenFragment = CompletionScreenFragmentAdapter.readCompletionScreen(reader, customScalarAdapters)

        return CompletionScreen2(
            __typename = typename!!,
            completionScreenFragment = completionScreenFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompletionScreen2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CompletionScreenFragmentAdapter.writeCompletionScreen(writer, customScalarAdapters, value.completionScreenFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
