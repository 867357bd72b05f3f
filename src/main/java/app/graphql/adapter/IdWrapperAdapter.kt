package app.graphql.adapter

import app.graphql.MarkAsUnplayed
import hh.Adapter
import hh.CustomScalarAdapters
import hh.StringAdapter
import lh.JsonReader
import lh.JsonWriter

/**
 * Maps the single required id field of a MarkAsUnplayed object.
 */
internal object IdWrapperAdapter : Adapter<MarkAsUnplayed> {
  internal val responseNames: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkAsUnplayed {
    var _id: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // StringAdapter does not accept null, so a null id fails while reading.
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id throws a NullPointerException here.
    return MarkAsUnplayed(
      id = _id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MarkAsUnplayed) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
