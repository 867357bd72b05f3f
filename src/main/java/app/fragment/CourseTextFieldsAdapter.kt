/*
 * Decoding walks the object's names once, filling one local per known key, and builds the fragment
 * after the loop ends. Encoding writes the same three keys in RESPONSE_NAMES order and leaves the
 * object's braces to the caller.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the hash, title and description of an CaldeLixPostContentFragment; all three
 * are required strings.
 */
object CourseTextFieldsAdapter : Adapter<CaldeLixPostContentFragment> {
  /**
   * selectName reports a key as its index in this list, and the when branches match by that
   * number, so reordering the list without renumbering the branches would swap fields.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "hash",
    "title",
    "description",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CaldeLixPostContentFragment {
    var hash: String? = null
    var title: String? = null
    var description: String? = null
    // The loop ends as soon as selectName returns anything other than 0, 1 or 2, which falls
    // through to the else branch.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A key missing from the JSON leaves its variable null, so the !! throws instead of building a
    // partial fragment.
    return CaldeLixPostContentFragment(
      hash = hash!!,
      title = title!!,
      description = description!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CaldeLixPostContentFragment,
  ) {
    writer.name("hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
