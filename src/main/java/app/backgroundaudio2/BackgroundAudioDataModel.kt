/*
 * Stored form of one background audio track, with its playback progress, download state and
 * category.
 */
package app.backgroundaudio2

data class BackgroundAudioDataModel(
  val index: Int,
  val duration: Long,
  val remoteUrl: String,
  val localUrl: String?,
  val fileId: String?,
  val isDownloaded: Boolean,
  val progress: Long,
  val audioId: String,
  val category: BackgroundAudioCategoryDataModel,
)
