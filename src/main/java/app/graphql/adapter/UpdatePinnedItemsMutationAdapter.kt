/*
 * Maps the updateUserPinnedItems mutation's data to UpdateUserPinnedItemsData and back. The field
 * is a required list whose elements TypenamedItemAdapter converts. Each element is wrapped with
 * obj(true), so it is buffered before TypenamedItemAdapter rewinds and rereads it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.UpdateUserPinnedItem
import app.graphql.UpdateUserPinnedItemsData

internal object UpdatePinnedItemsMutationAdapter : Adapter<UpdateUserPinnedItemsData> {
  internal val responseNames: List<String> = listOf("updateUserPinnedItems")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserPinnedItemsData {
    var _updateUserPinnedItems: List<UpdateUserPinnedItem>? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // list() applies the buffered element adapter to every array entry, and an empty array
        // yields an empty list.
        0 -> _updateUserPinnedItems = TypenamedItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UpdateUserPinnedItemsData(
      updateUserPinnedItems = _updateUserPinnedItems!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserPinnedItemsData) {
    writer.name("updateUserPinnedItems")
    // Writing uses the same element adapter, so each item is written as __typename followed by
    // what ItemAdapter writes.
    TypenamedItemAdapter.obj(true).list().toJson(writer,
        customScalarAdapters, value.updateUserPinnedItems)
  }
}
