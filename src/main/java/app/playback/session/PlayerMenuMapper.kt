/*
 * Turns a playback snapshot into the customize-player sheet's view state, one way only.
 * toViewState first picks general or practice background audio preferences from the track's
 * setting type and turns them into the background audio row. It then reduces the sleep timer
 * option to a summary string and an "is set" flag, and builds an interlude row only in reflection
 * or practice mode. Last, it decides whether a tap closes the sheet. Apart from its injected
 * collaborators, the class keeps no state.
 */
package app.playback.session

import backgroundaudio2.BackgroundAudioPreferencesMapper
import app.course4.CourseId
import app.mapping6.SettingsSummaryFormatter
import app.practice.settings.Session
import app.practice.settings.TextRowItem
import mappers.Mapper
import org.quasania.android.R
import app.sleep.model.SleepTimer as ZenleLorTimerOption
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import org.quasania.presentation.analytics.Pack
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import app.resources2.ResourceReader
import sleeptimer.SleepTimer

class PlayerMenuMapper(
    private val stringProvider: ResourceReader,
    private val backgroundAudioPreferencesDomainMapper: BackgroundAudioPreferencesMapper,
    private val customizeBottomSheetRowMapper: SettingsSummaryFormatter,
    private val sleepTimerOptionDomainMapper: Mapper<ZenleLorTimerOption, SleepTimer?>,
) : Mapper<PlaybackParams, Session>() {

    override fun toPresentation(model: PlaybackParams): Session {
        return toViewState(model)
    }

    /**
     * Every call throws, so callers may only map from PlaybackParams to Session.
     */
    override fun toDomain(viewModel: Session): PlaybackParams {
        throw UnsupportedOperationException("This operation is not supported")
    }

    fun toViewState(model: PlaybackParams): Session {
        val trackPlaybackState = model.trackPlaybackState
        val backgroundAudioPreferences = model.backgroundAudioPreferences
        // With no track playback state the type falls back to General, so the general preferences
        // are used.
        val itemType: BackgroundAudioSettingTypeViewItem =
            trackPlaybackState?.backgroundAudioSettingType() ?: BackgroundAudioSettingTypeViewItem.General
        // Any type other than General selects the practice preferences.
        val backgroundAudio: BackgroundAudioTypeSettingsModel = when (itemType) {
            BackgroundAudioSettingTypeViewItem.General -> backgroundAudioPreferences.general
            else -> backgroundAudioPreferences.practice
        }
        val appliedCategory = backgroundAudioPreferencesDomainMapper.toViewItem(backgroundAudio)
        val appliedCategorySettings = appliedCategory.selectedCategory
        // The warning needs both conditions: the course carries its own background audio and the
        // selected category's id is exactly "music".
        val showEmbeddedAudioWarning =
            model.isCourseWithEmbeddedBackgroundAudio && appliedCategorySettings.id == "music"

        // A null mapping result is treated as OFF, so an unmappable option shows the "off" text
        // and isSleepTimerSet is false.
        val sleepTimer = sleepTimerOptionDomainMapper.toPresentation(model.sleepTimerOption) ?: SleepTimer.OFF
        val isSleepTimerSet = sleepTimer != SleepTimer.OFF
        val sleepTimerSummary = when (sleepTimer) {
            SleepTimer.OFF -> stringProvider.getString(R.string.off)
            SleepTimer.END_OF_EPISODE -> stringProvider.getString(R.string.sleep_timer_picker_end_of_session)
            else -> {
                // Minutes are truncated to Int and passed twice: once to choose the plural form
                // and once as the format argument, so 15 minutes selects the plural form for 15
                // and fills in 15.
                val mins = sleepTimer.minutes.toInt()
                stringProvider.getPluralString(R.plurals.sleep_timer_picker_minutes, mins, mins)
            }
        }

        val courseId = trackPlaybackState?.track?.courseId
        val isAmbient = courseId == CourseId.Ambient

        val title = stringProvider.getString(R.string.customize_player_title);
        // Ambient courses get no background audio row at all (null), whatever their preferences
        // say.
        val backgroundAudioDescription = if (isAmbient) null else customizeBottomSheetRowMapper.backgroundAudioRow(
            appliedCategory.isBackgroundAudioEnabled,
            appliedCategorySettings,
            appliedCategory.volume,
            showEmbeddedAudioWarning
        )


        val norvoNex = model.norvoNex
        // Comparing with true makes a missing playback state or mode count as inactive.
        val isReflection = trackPlaybackState?.reflectionMode?.isActive == true
        val isPractice = trackPlaybackState?.practiceMode?.isActive == true

        // interlude details
        val interludeSummaryConfig = when {
            // Reflection is checked first, so if both modes report active, the reflections
            // autoplay flag and reflections setting win.
            isReflection -> Pair(
                model.isReflectionsAutoplayEnabled,
                norvoNex.reflections
            )
            isPractice -> Pair(
                model.isGeneralAutoplayEnabled,
                norvoNex.general
            )
            else -> null
        }

        // A null config, meaning neither mode is active, leaves the interlude row null.
        val interludeSummary = interludeSummaryConfig?.let { (isAutoPlayEnabled, interludeSetting) ->
            val setting = interludeSetting.takeIf { it.isEnabled }
            // A disabled interlude setting passes a null duration, but the autoplay flag is still
            // passed through.
            customizeBottomSheetRowMapper.interludeRow(isAutoPlayEnabled, setting?.durationSeconds?.seconds)
        }

        val sleepTimerRow = TextRowItem(sleepTimerSummary, isSleepTimerSet)

        val navigationSource = trackPlaybackState?.playbackOrigin?.navigationSource
        // The sheet closes on click unless the navigation source is a Pack and the track is
        // definitely in a pack; an isInPack of null or false still closes it.
        val closeBottomSheetActionOnClick =
            navigationSource !is Pack || trackPlaybackState?.track?.isInPack != true

        return Session(
            title,
            backgroundAudioDescription,
            interludeSummary,
            sleepTimerRow,
            closeBottomSheetActionOnClick
        )
    }
}
