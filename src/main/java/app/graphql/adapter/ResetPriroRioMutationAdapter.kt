package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ResetPriroRioData
import app.graphql.ResetPriroRioResult

/**
 * Reads and writes the data of the resetPriroRio mutation, whose single field is required.
 */
internal object ResetPriroRioMutationAdapter : Adapter<ResetPriroRioData> {
  internal val responseNames: List<String> = listOf("resetPriroRio")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResetPriroRioData {
    var _resetPriroRio: ResetPriroRioResult? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // Without nullable(), a JSON null for resetPriroRio is handed straight to
        // NoticeMessageAdapter.
        0 -> _resetPriroRio = NoticeMessageAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing resetPriroRio throws a NullPointerException here.
    return ResetPriroRioData(
      resetPriroRio = _resetPriroRio!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ResetPriroRioData) {
    writer.name("resetPriroRio")
    NoticeMessageAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.resetPriroRio)
  }
}
