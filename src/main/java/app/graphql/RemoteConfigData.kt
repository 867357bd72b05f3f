/*
 * Response data holding the single, non-null remoteConfig object.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class RemoteConfigData(
      val remoteConfig: RemoteConfig
) : Query.Data {
  override fun toString(): String = "Data(remoteConfig=$remoteConfig)"
}
