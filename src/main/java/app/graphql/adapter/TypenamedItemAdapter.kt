/*
 * Reads and writes an UpdateUserPinnedItem: the __typename string plus an ItemAdapter fragment
 * taken from the same JSON object. fromJson reads the object twice, first for __typename and then,
 * after rewind(), through ItemAdapter. That requires a buffered reader, which
 * UpdatePinnedItemsMutationAdapter supplies with obj(true).
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.ItemAdapter
import app.graphql.UpdateUserPinnedItem

internal object TypenamedItemAdapter : Adapter<UpdateUserPinnedItem> {
  internal val responseNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserPinnedItem {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back to the start of the object so the fragment adapter reads it again.
    reader.rewind()
    val _pinnedItemFragment =
        ItemAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required, so an object lacking it throws at _typename!! after the fragment has
    // already been parsed.
    return UpdateUserPinnedItem(
      __typename = _typename!!,
      pinnedItemFragment = _pinnedItemFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserPinnedItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // toJson writes __typename first, then lets ItemAdapter write into the same object.
    ItemAdapter.toJson(writer, customScalarAdapters, value.pinnedItemFragment)
  }
}
