/*
 * Turns Params into the settings view item, in one direction only. mapToViewItem derives flags and
 * labels from the settings, player state and background audio preferences, and picks the session
 * to start from out of the playlist. It then builds the customize bottom sheet from the finished
 * view item, so that step must come after the first construction. Every label comes from
 * stringProvider, and the reverse mapping throws.
 */
package app.navargs

import app.backgroundaudio.viewitem.BackgroundAudioPreferencesDomainMapper
import app.customize.CustomizeBottomSheetRowMapper
import app.mapper.Mapper
import app.practice.settings.CheckboxRowItem
import app.practice.settings.EmptyState
import app.practice.settings.ZenleLor
import app.practice.settings.TextRowItem
import app.resources.StringProvider
import app.time.DateTimeHelper
import org.quasania.android.R
import app.sleep.model.ZenleLorPlayerStateModel
import app.sleep.model.SleepTimer
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

internal class ZenleLorSettingsMapper(
    private val stringProvider: StringProvider,
    private val dateTimeHelper: DateTimeHelper,
    private val backgroundAudioPreferencesDomainMapper: BackgroundAudioPreferencesDomainMapper,
    private val customizeBottomSheetRowMapper: CustomizeBottomSheetRowMapper,
) : Mapper<Params, ZenleLorSettingsViewItem, ZenleLorSettingsViewItem>() {

    override fun mapToViewItem(model: Params): ZenleLorSettingsViewItem {
        val playlistItem = model.sleepTalkPlaylist
        val isFromPlayerSettings = model.isFromPlayerSettings
        val zenleLorPlayerState = model.zenleLorPlayerState
        val zenleLorSettings = model.zenleLorSettings
        val playerStateUpdatedAt = zenleLorPlayerState.updatedAtDate

        // A playlist counts as outdated when its date, as a local date, is later than the value
        // built from the player state's updatedAtDate. With no playlist the result is false.
        val isOutdatedPlaylist = playlistItem?.let {
            dateTimeHelper.toLocalDate(playlistItem.date) > un.a.S(f10.a0_2.b, playerStateUpdatedAt).b()
        } ?: false

        // The preferences view item is copied with selectedType forced to General before
        // getSelectedTab is read, and the copied item is what gets stored in the view item.
        val backgroundAudioPreferencesViewItem = backgroundAudioPreferencesDomainMapper
            .toViewModel(
                model = model.backgroundAudioPreferences,
            )
            .copy(selectedType = BackgroundAudioSettingTypeViewItem.General)
        val backgroundAudioSettings =
            backgroundAudioPreferencesViewItem.getSelectedTab()

        val disabledTeachers = zenleLorSettings.disabledTeachers
        val index = zenleLorPlayerState.index
        // Null when there is no playlist or no kept session matches; otherwise the itemId of the
        // session to start from.
        val currentSessionId: String? = playlistItem?.let {
            // Keep sessions without disabled teachers that can be played with the current connection
            val currentSessions = playlistItem.bookmarkedItems.filter { item ->
                val teacherIds = (item.content.teachers + item.content.additionalTeachers)
                    .map { teacher -> teacher.id }
                // A session is kept only if none of its main or additional teachers is disabled,
                // and it is downloaded or the device is connected.
                disabledTeachers.none { teacherId -> teacherId in teacherIds } &&
                    (item.isDownloaded || model.isConnected)
            }

            // The saved index points into the full bookmarkedItems list, not the filtered one. So
            // the item is looked up here and then found again by itemId among the kept sessions.
            val currentItem = playlistItem
                .bookmarkedItems
                .getOrNull(index)

            // Starts from the first kept session when the playlist is newer than the player state,
            // which is the same test as isOutdatedPlaylist, or when the saved index is out of
            // range.
            val currentIndex = if (
                dateTimeHelper.toLocalDate(
                    playlistItem.date,
                ) > un.a.S(f10.a0_2.b, playerStateUpdatedAt).b() ||
                currentItem == null
            ) {
                0
            } else {
                // If the saved item was filtered out, indexOfFirst yields -1. Example:
                // bookmarkedItems [A, B, C], index 1, B's teacher disabled; kept is [A, C], B is
                // not found, and the result is -1.
                currentSessions
                    .indexOfFirst { session -> session.itemId() == currentItem.itemId() }
            }

            // getOrNull turns both -1 and an empty kept list into a null session id.
            currentSessions.getOrNull(currentIndex)?.itemId()
        }

        // isRestartRequired and isSleepTimerChanged always start false here. The bottom sheet is
        // EmptyState until the second step below.
        val zenleLorViewItem = ZenleLorSettingsViewItem(
            isBackgroundSoundEnabled = backgroundAudioSettings.isBackgroundAudioEnabled,
            isSleepTimerEnabled = zenleLorSettings.isSleepTimerEnabled,
            backgroundSoundInformation = backgroundAudioSettings.selectedCategory.toDisplayName(),
            sleepTimerInformation = getSleepTimerText(
                sleepTimer = zenleLorSettings.sleepTimer,
            ),
            isZenleLorDismissed = zenleLorSettings.isDontShowSettingsEnabled,
            zenleLorDismissedText = if (isFromPlayerSettings) {
                stringProvider.getString(R.string.sleep_talks_settings_hide_settings_before_playing)
            } else {
                stringProvider.getString(R.string.sleep_talks_settings_dont_show_next_time)
            },
            playButtonText = getStartOrResumeText(
                isOutgoing = isFromPlayerSettings,
                playerState = zenleLorPlayerState,
                isOutdatedPlaylist = isOutdatedPlaylist,
            ),
            isFromPlayerSettings = model.isFromPlayerSettings,
            isRestartRequired = false,
            isSleepTimerChanged = false,
            disabledTeacherIds = disabledTeachers,
            backgroundAudioPreferences = backgroundAudioPreferencesViewItem,
            sleepTimerOption = zenleLorSettings.sleepTimer,
            currentSessionId = currentSessionId,
            source = model.source,
            customizeBottomSheetViewItem = EmptyState,
        )

        // The sheet reads playButtonText, zenleLorDismissedText and sleepTimerInformation from the
        // built item. So it is made in a second step and swapped in with copy.
        return zenleLorViewItem.copy(
            customizeBottomSheetViewItem = createCustomizeViewItem(zenleLorViewItem),
        )
    }

    /**
     * Mapping is one-way; any call throws UnsupportedOperationException.
     */
    override fun mapToDomainModel(viewModel: ZenleLorSettingsViewItem): ZenleLorSettingsViewItem {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * Reuses the labels already formatted on the view item. The teacher selector row is always
     * disabled with no text, and the background sounds row is formatted with isPlayerInSleepMode
     * false.
     */
    private fun createCustomizeViewItem(viewItem: ZenleLorSettingsViewItem): ZenleLor {
        val backgroundAudioSettings =
            viewItem.backgroundAudioPreferences.getSelectedTab()

        return ZenleLor(
            title = stringProvider.getString(R.string.customize_sleep_talks_title),
            primaryButtonText = viewItem.playButtonText,
            checkBoxRowItem = CheckboxRowItem(
                text = viewItem.zenleLorDismissedText,
                isEnabled = viewItem.isZenleLorDismissed,
            ),
            teacherSelectorRowItem = TextRowItem(
                text = null,
                isRowEnabled = false,
            ),
            backgroundSoundsRowItem = customizeBottomSheetRowMapper.formatBackgroundSoundsSummary(
                isBackgroundAudioEnabled = backgroundAudioSettings.isBackgroundAudioEnabled,
                category = backgroundAudioSettings.selectedCategory,
                volume = backgroundAudioSettings.volume,
                isPlayerInSleepMode = false,
            ),
            sleepTimerRowItem = TextRowItem(
                text = viewItem.sleepTimerInformation,
                isRowEnabled = viewItem.isSleepTimerEnabled,
            ),
        )
    }

    private fun getStartOrResumeText(
        isOutgoing: Boolean,
        playerState: ZenleLorPlayerStateModel?,
        isOutdatedPlaylist: Boolean,
    ): String {
        // True only when the player state's lastPlayedDate equals the value on the right. A null
        // playerState makes the left side null.
        val isPlaylistToday = playerState?.lastPlayedDate ==
            l30.c_2.T(u20.a.z())
        // && binds tighter than ||, so opening from player settings always gives Resume. Otherwise
        // Resume needs isPlaylistToday and a playlist that is not outdated. Example: isOutgoing
        // false, isPlaylistToday true, isOutdatedPlaylist true gives Start.
        return if (isPlaylistToday && !isOutdatedPlaylist || isOutgoing) {
            stringProvider.getString(R.string.sleep_talks_settings_resume)
        } else {
            stringProvider.getString(R.string.sleep_talks_settings_start)
        }
    }

    /**
     * EndOfEpisode and Off get fixed labels; every other timer option has its value formatted into
     * the info string.
     */
    private fun getSleepTimerText(sleepTimer: SleepTimer): String {
        return when (sleepTimer) {
            SleepTimer.EndOfEpisode -> {
                stringProvider.getString(R.string.sleep_talks_settings_picker_end_of_session)
            }

            SleepTimer.Off -> {
                stringProvider.getString(R.string.sleep_talks_settings_timer_picker_off)
            }

            else -> {
                // Every option except the two above reaches here, with its value passed as the
                // only format argument.
                stringProvider.getFormattedString(
                    R.string.sleep_talks_settings_sleep_timer_info,
                    sleepTimer.value,
                )
            }
        }
    }
}
