package app.graphql

import apollo.ResponseBody

/**
 * Top-level data wrapping the single remoteConfig object of the response.
 */
data class RemoteConfigData(
      val remoteConfig: RemoteConfig
) : ResponseBody {
  override fun toString(): String = "Data(remoteConfig=$remoteConfig)"
}
