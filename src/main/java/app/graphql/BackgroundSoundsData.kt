/*
 * Root response data for backgroundAudios, holding the list of background sound categories.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class BackgroundSoundsData(
      val backgroundSounds: List<BackgroundSound>
) : Query.Data {
  override fun toString(): String = "Data(backgroundSounds=$backgroundSounds)"
}
