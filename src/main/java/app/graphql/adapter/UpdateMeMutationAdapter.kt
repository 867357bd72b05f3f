/*
 * Maps the updateMe mutation's data to UpdateMeData and back, with ItemIdAdapter2 handling the
 * nested UpdateMe object through obj(false). The field is required in both directions, and
 * fromJson throws if updateMe is absent.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateMe
import app.graphql.UpdateMeData

internal object UpdateMeMutationAdapter : Adapter<UpdateMeData> {
  internal val responseNames: List<String> = listOf("updateMe")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateMeData {
    var _updateMe: UpdateMe? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // Without nullable(), a JSON null for updateMe is handed straight to the object adapter.
        0 -> _updateMe = ItemIdAdapter2.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UpdateMeData(
      updateMe = _updateMe!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateMeData) {
    writer.name("updateMe")
    ItemIdAdapter2.obj(false).toJson(writer, customScalarAdapters, value.updateMe)
  }
}
