/*
 * Reads and writes a CompletionScreen as a single JSON object that holds __typename beside the
 * completion-screen fragment's own fields. fromJson makes two passes over that object, first for
 * __typename and then, after rewind, through CompletionScreenFragmentAdapter. toJson writes
 * __typename and then the fragment's fields into the same object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object CompletionScreenAdapter : Adapter<CompletionScreen> {
  val FIELD_NAMES = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CompletionScreen {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // rewind() needs a buffered reader, like the one that ObjectAdapter(CompletionScreenAdapter,
    // true) in MediaItemAdapter provides.
    reader.rewind()
    val completionScreenFragment = CompletionScreenFragmentAdapter.readCompletionScreen(reader,
        customScalarAdapters)

    // If __typename never appeared, !! throws.
    return CompletionScreen(
      typename = __typename!!,
      completionScreenFragment = completionScreenFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CompletionScreen
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    CompletionScreenFragmentAdapter.RESPONSE_NAMES
    CompletionScreenFragmentAdapter.writeCompletionScreen(writer, customScalarAdapters,
        value.completionScreenFragment)
  }
}
