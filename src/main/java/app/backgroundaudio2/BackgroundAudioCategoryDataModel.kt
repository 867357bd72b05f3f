/*
 * Stored form of a background audio category: its id and index.
 */
package app.backgroundaudio2

data class BackgroundAudioCategoryDataModel(
  val id: String,
  val index: Int,
)
