/*
 * Converts a CompletionScreen1 to and from a JSON object holding __typename beside the
 * completion-screen fragment's fields. __typename is read first and the reader rewound, then
 * CompletionScreenFragmentAdapter.readCompletionScreen reads the same object. Writing emits
 * __typename and lets writeCompletionScreen add the fragment fields after it.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


internal object PlaylistAdapter : Adapter<CompletionScreen1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompletionScreen1 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start.
        reader.rewind()

        val completionScreenFragment = CompletionScreenFragmentAdapter.readCompletionScreen(reader, customScalarAdapters)

        // A missing __typename leaves typename null, and the !! throws instead of returning a
        // CompletionScreen1.
        return CompletionScreen1(
            __typename = typename!!,
            completionScreenFragment = completionScreenFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompletionScreen1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment fields share the object with __typename.
        CompletionScreenFragmentAdapter.writeCompletionScreen(writer, customScalarAdapters, value.completionScreenFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
