/*
 * Reads and writes a MarkAsUnplayed object with one required id string.
 * MarkAsUnplayedMutationAdapter applies it to each list element through obj(false).list().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.MarkAsUnplayed

internal object IdWrapperAdapter : Adapter<MarkAsUnplayed> {
  internal val responseNames: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkAsUnplayed {
    var _id: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A list element with no id makes _id!! throw, which fails the whole markAsUnplayed list.
    return MarkAsUnplayed(
      id = _id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MarkAsUnplayed) {
    // toJson writes only the field and relies on the wrapping obj() adapter for the braces.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
