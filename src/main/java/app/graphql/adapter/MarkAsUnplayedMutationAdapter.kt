package app.graphql.adapter

import app.graphql.MarkAsUnplayed
import app.graphql.MarkAsUnplayedData
import hh.Adapter
import hh.CustomScalarAdapters
import hh.list
import hh.obj
import lh.JsonReader
import lh.JsonWriter

/**
 * Reads and writes the data of the markAsUnplayed mutation, a required list of objects.
 */
internal object MarkAsUnplayedMutationAdapter : Adapter<MarkAsUnplayedData> {
  internal val responseNames: List<String> = listOf("markAsUnplayed")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkAsUnplayedData {
    var _markAsUnplayed: List<MarkAsUnplayed>? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // Each list element is an object read by IdWrapperAdapter; an element that is null is not
        // accepted.
        0 -> _markAsUnplayed = IdWrapperAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An empty array gives an empty list; a missing field throws a NullPointerException here.
    return MarkAsUnplayedData(
      markAsUnplayed = _markAsUnplayed!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MarkAsUnplayedData) {
    writer.name("markAsUnplayed")
    IdWrapperAdapter.obj(false).list().toJson(writer, customScalarAdapters,
        value.markAsUnplayed)
  }
}
