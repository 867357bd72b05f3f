/*
 * Converts stored background audio tracks and saved per-category progress into playback models and
 * type settings. Track data flows only from stored form to model form. Saved progress is keyed by
 * category id and holds seconds plus a track index, while models carry milliseconds, so each path
 * converts between the two units. The settings builders pick a category, look up its progress and
 * matching track, and return settings whose playlist holds only the selected audio.
 */
package app.backgroundaudio2

import app.backgroundaudio4.BackgroundAudioModel
import app.mapping5.DataMapper
import java.net.URI
import app.backgroundaudio4.BackgroundAudioCategory
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

internal class BackgroundAudioMapper : DataMapper<BackgroundAudioModel, BackgroundAudioDataModel> {

  /**
   * Model-to-stored conversion is not available; this call always throws.
   */
  override fun toEntity(model: BackgroundAudioModel): BackgroundAudioDataModel {
    throw UnsupportedOperationException("This operation is not supported")
  }

  override fun toModel(entity: BackgroundAudioDataModel): BackgroundAudioModel {
    return BackgroundAudioModel(
      index = entity.index,
      progressInMillis = entity.progress,
      duration = entity.duration,
      path = URI(entity.localUrl ?: entity.remoteUrl),
      fileId = entity.fileId,
      isDownloaded = entity.isDownloaded,
      category = entity.category.id,
    )
  }
}

// Prefers the track saved in the progress, otherwise the first track of the category.
internal fun List<BackgroundAudioDataModel>.findEntry(category: String, progress: BackgroundAudioProgressDataModel?): BackgroundAudioDataModel? {
  // With null progress the index test compares an Int to null and never matches, so the search
  // falls through to the category's first track in list order. It returns null when the category
  // has no track at all.
  return this.find {
    it.category.id == category && it.index == progress?.trackIndex
  } ?: this.find {
    it.category.id == category
  }
}

internal fun BackgroundAudioTypeSettingsModel.toTypeSettings(): BackgroundAudioTypeSettingsLocalDataModel {
  return BackgroundAudioTypeSettingsLocalDataModel(
    isEnabled,
    volume,
    volume,
    category.id,
  )
}

/**
 * groupBy keeps categories in order of first appearance, and mapValuesTo a LinkedHashMap keeps
 * that order. Each category takes its first track in list order. Milliseconds are truncated to
 * seconds, e.g. 90500 ms becomes 90.
 */
internal fun List<BackgroundAudioDataModel>.groupProgressByCategory(): LinkedHashMap<String, BackgroundAudioProgressDataModel> {
  return this.groupBy { it.category.id }
    .mapValuesTo(LinkedHashMap()) { (_, audios) ->
      val audio = audios.first()
      BackgroundAudioProgressDataModel(
        progress = TimeUnit.MILLISECONDS.toSeconds(audio.progress),
        trackIndex = audio.index,
      )
    }
}

internal fun Map<String, BackgroundAudioProgressDataModel>?.toBackgroundAudioModels(): Map<String, BackgroundAudioModel> {
  // A null map gives an empty map. Otherwise each entry becomes the default model carrying the
  // category key, e.g. trackIndex 2 with 90 seconds gives index 2 and progressInMillis 90000.
  return this?.mapValues { (category, progress) ->
    BackgroundAudioModel.DEFAULT.copy(
      index = progress.trackIndex,
      progressInMillis = TimeUnit.SECONDS.toMillis(progress.progress),
      category = category,
    )
  } ?: emptyMap()
}

internal fun BackgroundAudioTypeSettingsLocalDataModel.toSettingsModelFromMap(
  progressMap: Map<String, BackgroundAudioProgressDataModel>?,
): BackgroundAudioTypeSettingsModel {
  // An unset selected category falls back to the MUSIC id. A null map or a missing entry gives
  // track 0 at 0 ms.
  val category = this.selectedCategory ?: BackgroundAudioCategory.MUSIC.id
  val progress: BackgroundAudioProgressDataModel? = progressMap?.get(category)

  val input = progress?.trackIndex ?: 0
  val output = progress?.progress ?: 0L
  val selectedAudio = BackgroundAudioModel.DEFAULT.copy(
    index = input,
    progressInMillis = TimeUnit.SECONDS.toMillis(output),
    category = category,
  )

  // Volume takes its own value, then volumeWeb, then 0.25; enabled is false when unset.
  return BackgroundAudioTypeSettingsModel.DEFAULT.copy(
    isEnabled = this.enabled ?: false,
    volume = this.volume ?: this.volumeWeb ?: 0.25f,
    currentBackgroundAudio = selectedAudio,
    playlist = listOf(selectedAudio),
    category = BackgroundAudioCategory(category, input),
  )
}

internal fun BackgroundAudioTypeSettingsLocalDataModel.toSettingsModel(
  progressMap: LinkedHashMap<String, BackgroundAudioProgressDataModel>,
  backgroundAudios: List<BackgroundAudioDataModel>,
): BackgroundAudioTypeSettingsModel {
  // Category order: the stored selection, then the first track's category, then MUSIC. With
  // progress {trackIndex 2, progress 30} and tracks 0 and 2 in that category, track 2 is chosen at
  // 30000 ms.
  val category = this.selectedCategory
    ?: backgroundAudios.firstOrNull()?.category?.id
    ?: BackgroundAudioCategory.MUSIC.id
  val progress = progressMap[category]
  val template = backgroundAudios.findEntry(category, progress)
  // Saved progress is stored in seconds; the track's own progress is already in milliseconds.
  val currentProgress = progress?.let { TimeUnit.SECONDS.toMillis(progress.progress) } ?: template?.progress ?: 0
  // When a stored track matches, its path, duration and download state are kept. Otherwise a
  // default model is built from the saved index alone.
  val selectedAudio = template?.toTrackModel(currentProgress) ?: BackgroundAudioModel.DEFAULT.copy(
    index = progress?.trackIndex ?: 0,
    progressInMillis = currentProgress,
    category = category,
  )

  // The category index comes from the selected audio. This can differ from the saved trackIndex
  // when findEntry fell back to the category's first track.
  return BackgroundAudioTypeSettingsModel.DEFAULT.copy(
    isEnabled = this.enabled ?: false,
    volume = this.volume ?: this.volumeWeb ?: 0.25f,
    currentBackgroundAudio = selectedAudio,
    playlist = listOf(selectedAudio),
    category = BackgroundAudioCategory(category, selectedAudio.index),
  )
}

/**
 * Progress comes from the argument, not from the stored track's own progress.
 */
internal fun BackgroundAudioDataModel.toTrackModel(progressInMillis: Long): BackgroundAudioModel {
  val localUri = URI(localUrl ?: remoteUrl)

  return BackgroundAudioModel(
    index = index,
    progressInMillis = progressInMillis,
    duration = duration,
    path = localUri,
    fileId = fileId,
    isDownloaded = isDownloaded,
    category = category.id,
  )
}
