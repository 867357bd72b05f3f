/*
 * Maps the deletePlaylist mutation's data to DeletePlaylistData and back. ResultMessageAdapter,
 * wrapped by obj(false), handles the DeletePlaylistPayload object. The field is required: fromJson
 * fails when it is absent, and toJson always writes it.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.DeletePlaylistData
import app.graphql.DeletePlaylistPayload

internal object DeletePlaylistMutationAdapter : Adapter<DeletePlaylistData> {
  internal val responseNames: List<String> = listOf("deletePlaylist")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeletePlaylistData {
    var _deletePlaylist: DeletePlaylistPayload? = null


    // The loop stops on the first selectName result other than 0. If deletePlaylist keys repeat,
    // the last value read is kept.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _deletePlaylist = ResultMessageAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return DeletePlaylistData(
      deletePlaylist = _deletePlaylist!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DeletePlaylistData) {
    writer.name("deletePlaylist")
    ResultMessageAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.deletePlaylist)
  }
}
