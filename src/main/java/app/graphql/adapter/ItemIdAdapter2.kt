/*
 * Reads and writes an UpdateMe object holding one required id string, used by
 * UpdateMeMutationAdapter through obj(false).
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateMe

internal object ItemIdAdapter2 : Adapter<UpdateMe> {
  internal val responseNames: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateMe {
    var _id: String? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the object carries no id key, _id stays null and the !! throws a NullPointerException.
    return UpdateMe(
      id = _id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UpdateMe) {
    // The written object contains only id, in the same shape that fromJson expects.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
