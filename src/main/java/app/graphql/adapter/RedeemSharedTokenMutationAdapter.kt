/*
 * Maps the redeemSharedToken mutation's data to RedeemSharedTokenData and back, reading the nested
 * object with SharedTokenAdapter. The field is optional: a JSON null or an absent key gives null.
 * A present object, however, must carry its required token.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.RedeemSharedToken
import app.graphql.RedeemSharedTokenData

internal object RedeemSharedTokenMutationAdapter : Adapter<RedeemSharedTokenData> {
  internal val responseNames: List<String> = listOf("redeemSharedToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RedeemSharedTokenData {
    var _redeemSharedToken: RedeemSharedToken? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // nullable() checks for a JSON null before obj(false) tries to open an object, so a null
        // never reaches SharedTokenAdapter.
        0 -> _redeemSharedToken = SharedTokenAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return RedeemSharedTokenData(
      redeemSharedToken = _redeemSharedToken
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RedeemSharedTokenData) {
    writer.name("redeemSharedToken")
    SharedTokenAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        value.redeemSharedToken)
  }
}
