package app.backgroundaudio2

import app.backgroundaudio4.BackgroundAudioCategory
import app.backgroundaudio4.BackgroundAudioModel
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.mapping5.DataMapper

class BackgroundAudioTypeSettingsMapper : DataMapper<BackgroundAudioTypeSettingsModel, Pair<BackgroundAudioTypeSettingsDataModel?, List<BackgroundAudioDataModel>>> {

  override fun mapToEntity(model: BackgroundAudioTypeSettingsModel): Pair<BackgroundAudioTypeSettingsDataModel?, List<BackgroundAudioDataModel>> {
    // Only the settings are written back; the audio list is always empty, so saving loses nothing
    // but track data, which is not stored here.
    return Pair(
      BackgroundAudioTypeSettingsDataModel(model.isEnabled, model.volume, model.selectedCategory.id),
      emptyList()
    )
  }

  override fun mapToModel(entity: Pair<BackgroundAudioTypeSettingsDataModel?, List<BackgroundAudioDataModel>>): BackgroundAudioTypeSettingsModel {
    val settings: BackgroundAudioTypeSettingsDataModel? = entity.first
    val backgroundAudios: List<BackgroundAudioDataModel> = entity.second

    // With no settings, an empty id matches no track, so the defaults below apply.
    val categoryId = settings?.category ?: ""
    val entry = backgroundAudios.firstOrNull { it.category.id == categoryId }
    val selectedAudio = entry?.let { backgroundAudioDataModel ->
      backgroundAudioDataModel.toTrackModel(backgroundAudioDataModel.progress)
    } ?: BackgroundAudioModel.DEFAULT

    // When no track matches, the category falls back to MUSIC even if the settings named another
    // one.
    return BackgroundAudioTypeSettingsModel.DEFAULT.copy(
      isEnabled = settings?.isEnabled ?: false,
      selectedAudio = selectedAudio,
      addedAudios = listOf(selectedAudio),
      selectedCategory = entry?.let { BackgroundAudioCategory(it.category.id, it.index) } ?: BackgroundAudioCategory.MUSIC,
      volume = settings?.volume ?: 0.25f,
    )
  }
}
