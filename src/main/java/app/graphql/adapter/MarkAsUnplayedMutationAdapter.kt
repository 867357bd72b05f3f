/*
 * Maps the markAsUnplayed mutation's data to MarkAsUnplayedData and back. The field is a required
 * list of MarkAsUnplayed objects, each handled by IdWrapperAdapter. list() walks the JSON array,
 * and obj(false) opens and closes each element object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import app.graphql.MarkAsUnplayed
import app.graphql.MarkAsUnplayedData

internal object MarkAsUnplayedMutationAdapter : Adapter<MarkAsUnplayedData> {
  internal val responseNames: List<String> = listOf("markAsUnplayed")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkAsUnplayedData {
    var _markAsUnplayed: List<MarkAsUnplayed>? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // An empty JSON array gives an empty list, which passes the !! check below. Only an absent
        // field fails.
        0 -> _markAsUnplayed = IdWrapperAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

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
