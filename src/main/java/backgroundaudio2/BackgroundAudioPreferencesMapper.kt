package backgroundaudio2

import app.backgroundaudio4.BackgroundAudioCategory
import app.backgroundaudio4.BackgroundAudioModel
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.screenshot.DeviceInfo
import kotlin.math.roundToInt
import app.mapper.Mapper
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

class BackgroundAudioPreferencesMapper(
    private val audioVolumeConverter: DeviceInfo,
    private val backgroundAudioCategoriesDomainMapper: BackgroundAudioCategoryMapper,
    private val backgroundAudioPlaybackDomainMapper: BackgroundAudioPlaybackMapper,
) : Mapper<BackgroundAudioPreferencesModel, BackgroundAudioPreferencesViewItem>() {

    /**
     * Starts from DEFAULT, so the result always has General selected and empty audio previews. Tab
     * fields not set here, such as categories and the selected URI, keep their default values.
     */
    override fun toViewModel(domainModel: BackgroundAudioPreferencesModel): BackgroundAudioPreferencesViewItem =
        BackgroundAudioPreferencesViewItem.DEFAULT.copy(
            selectedType = BackgroundAudioSettingTypeViewItem.General,
            general = domainModel.general.toViewItem(),
            practice = domainModel.practice.toViewItem(),
            backgroundAudiosProgressForEachCategory = domainModel.backgroundAudiosProgressForEachCategory.mapValues { (_, domain) ->
                backgroundAudioPlaybackDomainMapper.toViewModel(domain)
            },
        )

    private fun BackgroundAudioTypeSettingsModel.toViewItem(): BackgroundAudioTypeSettingsViewItem =
        BackgroundAudioTypeSettingsViewItem.DEFAULT.copy(
            isBackgroundAudioEnabled = isEnabled,
            volume = audioVolumeConverter.convertToPercentage(volume).roundToInt(),
            isVolumeEnabled = isEnabled,
            selectedCategory = backgroundAudioCategoriesDomainMapper.toViewModel(category),
            currentBackgroundAudio = backgroundAudioPlaybackDomainMapper.toViewModel(currentBackgroundAudio),
            playlist = playlist.map { backgroundAudioPlaybackDomainMapper.toViewModel(it) },
            isMutedForEmbeddedMusicTrack = isMutedForEmbeddedMusicTrack,
            isBackupAudio = isBackupAudio,
        )

    override fun toDomainModel(viewModel: BackgroundAudioPreferencesViewItem): BackgroundAudioPreferencesModel {
        val generalModel = viewModel.general.toDomainTab()
        val practiceModel = viewModel.practice.toDomainTab()

        // Later pairs replace earlier ones with the same key. A tab's current audio therefore
        // overrides the stored progress for its category, and if both tabs share a category id,
        // practice's audio wins over general's.
        val backgroundAudiosProgressForEachCategory: Map<String, BackgroundAudioModel> = viewModel.backgroundAudiosProgressForEachCategory
            .mapValues { (_, viewItem) -> backgroundAudioPlaybackDomainMapper.toDomainModel(viewItem) }
            .plus(generalModel.category.id to generalModel.currentBackgroundAudio)
            .plus(practiceModel.category.id to practiceModel.currentBackgroundAudio)

        return BackgroundAudioPreferencesModel(
            general = generalModel,
            practice = practiceModel,
            backgroundAudiosProgressForEachCategory = backgroundAudiosProgressForEachCategory,
        )
    }

    /**
     * A volume of 75 becomes 0.75f. isVolumeEnabled, categories and selectedAudioUri are not
     * carried over, and the category keeps only its id and index.
     */
    private fun BackgroundAudioTypeSettingsViewItem.toDomainTab() = BackgroundAudioTypeSettingsModel(
        isEnabled = isBackgroundAudioEnabled,
        volume = volume.toFloat() / 100f,
        isMutedForEmbeddedMusicTrack = isMutedForEmbeddedMusicTrack,
        currentBackgroundAudio = backgroundAudioPlaybackDomainMapper.toDomainModel(currentBackgroundAudio),
        isBackupAudio = isBackupAudio,
        playlist = playlist.map {
            backgroundAudioPlaybackDomainMapper.toDomainModel(it)
        },
        category = BackgroundAudioCategory(
            id = selectedCategory.id,
            index = selectedCategory.index,
        ),
    )
}
