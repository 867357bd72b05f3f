/*
 * Converts an audio type's settings between the domain model and a pair of settings plus known
 * tracks. toEntity writes only the settings and leaves the track list empty. toModel picks the
 * first track whose category id matches the stored one, and falls back to defaults when there are
 * no settings or no match. The two further methods build the model, or a track for each category,
 * from stored progress that is keyed by string.
 */
package app.backgroundaudio2

import app.backgroundaudio4.BackgroundAudioCategory
import app.backgroundaudio4.BackgroundAudioModel
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.mapping5.DataMapper
import org.quasania.android.data.home.cylarix.BackgroundAudioProgressDataModel

class BackgroundAudioTypeSettingsMapper : DataMapper<BackgroundAudioTypeSettingsModel, Pair<BackgroundAudioTypeSettingsDataModel?, List<BackgroundAudioDataModel>>> {

  /**
   * The track list is left empty, so passing the result straight back to toModel gives
   * BackgroundAudioModel.DEFAULT as the track and MUSIC as the category.
   */
  override fun toEntity(model: BackgroundAudioTypeSettingsModel): Pair<BackgroundAudioTypeSettingsDataModel?, List<BackgroundAudioDataModel>> {
    return Pair(
      BackgroundAudioTypeSettingsDataModel(model.isEnabled, model.volume, model.category.id),
      emptyList()
    )
  }

  override fun toModel(entity: Pair<BackgroundAudioTypeSettingsDataModel?, List<BackgroundAudioDataModel>>): BackgroundAudioTypeSettingsModel {
    val settings: BackgroundAudioTypeSettingsDataModel? = entity.first
    val backgroundAudios: List<BackgroundAudioDataModel> = entity.second

    val categoryId = settings?.category ?: ""
    // If several tracks share the category id, only the first is used.
    val entry = backgroundAudios.firstOrNull { it.category.id == categoryId }
    val selectedAudio = entry?.let { backgroundAudioDataModel ->
      backgroundAudioDataModel.toTrackModel(backgroundAudioDataModel.progress)
    } ?: BackgroundAudioModel.DEFAULT

    // With no settings the result is disabled with volume 0.25. The category is MUSIC unless a
    // track matched, and the playlist always holds just the selected track.
    return BackgroundAudioTypeSettingsModel.DEFAULT.copy(
      isEnabled = settings?.isEnabled ?: false,
      currentBackgroundAudio = selectedAudio,
      playlist = listOf(selectedAudio),
      category = entry?.let { BackgroundAudioCategory(it.category.id, it.index) } ?: BackgroundAudioCategory.MUSIC,
      volume = settings?.volume ?: 0.25f,
    )
  }

  /** The type's settings from its stored form, its track and progress taken from the stored progress. */
  fun toModel(
    settings: BackgroundAudioTypeSettingsLocalDataModel,
    progress: Map<String, BackgroundAudioProgressDataModel>?,
  ): BackgroundAudioTypeSettingsModel = settings.toSettingsModelFromMap(progress)

  /** The stored progress of each category, as the category's track. */
  fun toProgressModels(progress: Map<String, BackgroundAudioProgressDataModel>?): Map<BackgroundAudioCategory, BackgroundAudioModel> =
    progress.toBackgroundAudioModels().entries.associate { (category, audio) -> BackgroundAudioCategory(category, audio.index) to audio }
}
