/*
 * Reads and writes a RedeemSharedToken object containing one required token string.
 * RedeemSharedTokenMutationAdapter uses it through obj(false).nullable().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.RedeemSharedToken

internal object SharedTokenAdapter : Adapter<RedeemSharedToken> {
  internal val responseNames: List<String> = listOf("token")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RedeemSharedToken {
    var _token: String? = null


    // The loop ends once selectName returns anything other than 0. If token keys repeat, the last
    // value read is kept.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A token that never arrived leaves _token null, and the !! then throws.
    return RedeemSharedToken(
      token = _token!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RedeemSharedToken) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
