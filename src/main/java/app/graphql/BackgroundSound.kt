/*
 * Groups the audio entries returned for one background sound category.
 */
package app.graphql

import app.api.input.BackgroundSoundCategory

data class BackgroundSound(
      val audios: List<Audio>,
      val category: BackgroundSoundCategory
)
