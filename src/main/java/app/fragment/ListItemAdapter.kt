/*
 * Reads and writes a QuoteWrapper whose JSON object holds __typename plus the fields that
 * PostAdapter handles, with no nested object for the quote. fromJson takes __typename first,
 * rewinds, and lets PostAdapter read the whole object again. toJson writes __typename and lets
 * PostAdapter add its fields right after it.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object ListItemAdapter : Adapter<QuoteWrapper> {
  val FIELD_NAMES = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuoteWrapper {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.rewind()
    val quoteFragment = PostAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename makes !! throw.
    return QuoteWrapper(
      __typename = __typename!!,
      quoteFragment = quoteFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuoteWrapper,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PostAdapter.RESPONSE_NAMES
    PostAdapter.toJson(writer, customScalarAdapters, value.quoteFragment)
  }
}
