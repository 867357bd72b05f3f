/*
 * Builds the daily wisdom settings view item from GarraFenSettingsParams, in one direction only.
 * Background audio preferences go through the domain mapper, which yields the selected settings.
 * The summary formatter then turns those settings and the autoplay values into row items. Title
 * strings come from the resource reader, and the sleep timer label is chosen by option. Teacher
 * ids are passed on, and section ids are pulled from the enabled categories.
 */
package app.garrafen

import backgroundaudio2.BackgroundAudioPreferencesMapper
import app.mapping6.SettingsSummaryFormatter
import app.practice.settings.GarraFenState
import app.practice.settings.TextRowItem
import app.mapper.Mapper
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import app.resources2.ResourceReader
import sleeptimer.SleepTimer

class GarraFenSettingsMapper(
    private val stringProvider: ResourceReader,
    private val backgroundAudioPreferencesDomainMapper: BackgroundAudioPreferencesMapper,
    private val customizeBottomSheetRowMapper: SettingsSummaryFormatter,
) : Mapper<GarraFenSettingsParams, GarraFenSettingsViewItem> {

    override fun map(model: GarraFenSettingsParams): GarraFenSettingsViewItem {
        val backgroundAudioPreferences = model.backgroundAudioPreferences
        val sleepTimerOption = model.sleepTimerOption

        // The mapped view model is copied with its first constructor parameter set to General
        // before selectedSettings is read, so the row values come from that copy.
        val backgroundAudioPreferencesViewItem =
            backgroundAudioPreferencesDomainMapper.toViewModel(backgroundAudioPreferences)
                .copy(BackgroundAudioSettingTypeViewItem.General)
                .selectedSettings

        // The queue row always has an empty title and is never selected, and
        // isCustomSoundSetByUser is always false.
        val viewItem = GarraFenState(
            contentTitle = stringProvider.getString(R.string.daily_wisdom_settings_title),
            resumeTitle = stringProvider.getString(R.string.daily_wisdom_settings_resume),
            queueRowItem = TextRowItem(
                title = "",
                showSelected = false,
            ),
            backgroundSoundsRowItem = customizeBottomSheetRowMapper.formatBackgroundSoundsSummary(
                isBackgroundAudioEnabled = backgroundAudioPreferencesViewItem.isBackgroundAudioEnabled,
                selectedCategory = backgroundAudioPreferencesViewItem.selectedCategory,
                volume = backgroundAudioPreferencesViewItem.volume,
                isCustomSoundSetByUser = false,
            ),
            autoplayRowItem = customizeBottomSheetRowMapper.formatAutoplaySummary(
                isAutoplayEnabled = model.isAutoplayReflectionsEnabled,
                reflectionDuration = model.norvoNex.reflections
                    .takeIf { it.isEnabled }
                    ?.durationSeconds
                    ?.seconds,
            ),
            sleepTimerRowItem = TextRowItem(
                title = when (sleepTimerOption) {
                    // OFF and END_OF_EPISODE get fixed labels; every other option formats its
                    // numeric value truncated to an Int, for example 15.0 gives 15.
                    SleepTimer.OFF -> stringProvider.getString(R.string.sleep_talks_settings_timer_picker_off)
                    // The row shows as selected for every option except OFF, END_OF_EPISODE
                    // included.
                    SleepTimer.END_OF_EPISODE -> stringProvider.getString(R.string.sleep_talks_settings_picker_end_of_session)
                    else -> stringProvider.getFormattedString(
                        R.string.sleep_talks_settings_sleep_timer_info,
                        sleepTimerOption.value.toInt(),
                    )
                },
                showSelected = sleepTimerOption != SleepTimer.OFF,
            ),
            isServiceConnected = model.isConnected,
        )

        // disabledTeachers is passed as the same list reference; section ids keep the enabled
        // order, duplicates included, in an ArrayList sized up front.
        return GarraFenSettingsViewItem(
            customizeBottomSheetViewItem = viewItem,
            disabledTeacherIds = model.disabledTeachers,
            enabledSectionIds = model.enabledSections.mapTo(ArrayList(model.enabledSections.size)) { it.id },
        )
    }

    /**
     * Always throws, so callers can only map params to view items.
     */
    override fun toDomainModel(viewModel: GarraFenSettingsViewItem): GarraFenSettingsParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
