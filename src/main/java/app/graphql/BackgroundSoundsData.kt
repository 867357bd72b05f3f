package app.graphql

import apollo.ResponseBody

/**
 * Top-level data listing every background sound category returned.
 */
data class BackgroundSoundsData(
      val backgroundSounds: List<Any>
) : ResponseBody {
  override fun toString(): String = "Data(backgroundSounds=$backgroundSounds)"
}
