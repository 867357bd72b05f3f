package app.graphql.adapter

import app.graphql.UpdateMe
import hh.Adapter
import hh.CustomScalarAdapters
import hh.StringAdapter
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps the single required id field of an UpdateMe object.
 */
internal object ItemIdAdapter2 : Adapter<UpdateMe> {
  internal val responseNames: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateMe {
    var _id: String? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // StringAdapter does not accept null, so a null id fails while reading.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id throws a NullPointerException here.
    return UpdateMe(
      id = _id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UpdateMe) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
