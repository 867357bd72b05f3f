/*
 * Recomputes the derived fields of the settings view item from the edited item, using the initial
 * item to set the change and restart flags. It finds the selected duration entry and reads the
 * current session's length from the playlist. It then asks TalvoVioViewMapper for labels,
 * countdown settings and flags, and copies them into a new item. The customize row is built last
 * from that new item, so it sees the updated fields.
 */
package app.meditation.settings

import app.content.ContentType
import app.home.components.HomeComponents
import app.mapping6.CourseViewModelMapper
import app.ui.compose7.BellSoundResolver
import java.util.concurrent.TimeUnit

class SettingsViewItemMapper(
  private val viewItemBuilder: TalvoVioViewMapper,
  private val courseDomainMapper: CourseViewModelMapper,
) {
    fun buildViewItem(
        currentViewItem: TalvoVioViewItem,
        initialViewItem: TalvoVioViewItem
    ): TalvoVioViewItem {
        val durationList = currentViewItem.durationList
        val isFromPlayerSettings = currentViewItem.isFromPlayerSettings
        val isDefaultSettings = currentViewItem.isDefaultSettings

        // indexOfFirst gives -1 when no entry matches, and the coercion turns that into the first
        // entry. For example, if 300 s is selected but missing from the list, the position becomes
        // 0.
        val durationSelectedPosition = durationList.indexOfFirst {
            it.durationSeconds == currentViewItem.selectedDurationSeconds
        }.coerceAtLeast(0)
        // Needs a non-empty durationList, because position 0 is read even when nothing matched.
        val durationItem = durationList[durationSelectedPosition]

        // Takes the session at playlistIndex, or the first session if the index is out of range.
        // Its milliseconds are truncated to whole seconds, so 90500 ms gives 90. With no playlist
        // or no sessions the length is 0.
        val duration = currentViewItem.playlistViewItem?.sessions?.let {
            it.getOrNull(currentViewItem.playlistIndex) ?: it.firstOrNull()
        }?.duration?.let(TimeUnit.MILLISECONDS::toSeconds)?.toInt() ?: 0

        // Both flags compare the edited item with the initial one, and the session length is
        // passed in as context.
        val isTalvoVioChanged = viewItemBuilder.hasChanged(currentViewItem, initialViewItem, duration)
        val isRestartRequired = viewItemBuilder.isItemChanged(currentViewItem, initialViewItem, duration)
        // Computed before the copy because backgroundSoundInfo and the stored flag both use it.
        val isBackgroundSoundDisabledByTheApp = HomeComponents.isMusicCategorySelected(
            currentViewItem.backgroundAudioPreferences.practice,
            currentViewItem.backgroundAudioCategories,
            currentViewItem.isSessionEmbeddingBackgroundAudio
        )

        val filter = ContentType.ALL_KINDS
        val newViewItem = currentViewItem.copy(
            endBellDescription = viewItemBuilder.getMusicName(BellSoundResolver.fromId(currentViewItem.endBellId), isDefaultSettings),
            backgroundSoundInfo = viewItemBuilder.getBackgroundAudioInfo(currentViewItem.backgroundAudioPreferences.practice, isBackgroundSoundDisabledByTheApp),
            selectedDurationSeconds = durationItem.durationSeconds,
            selectedPosition = durationSelectedPosition,
            countdown = viewItemBuilder.createTimerSettings(
                isTimerEnabled = currentViewItem.countdown.isEnabled,
                timerDurationSeconds = currentViewItem.countdown.durationSeconds,
                startBellId = BellSoundResolver.fromId(currentViewItem.countdown.startBellId),
                isDefaultSettings = isDefaultSettings
            ),
            startButtonTitle = viewItemBuilder.getStartButtonLabel(
                isFromPlayerSettings = isFromPlayerSettings,
                meditationType = currentViewItem.meditationType,
                isProgressChanged = viewItemBuilder.isProgressChanged(
                    currentViewItem, initialViewItem, duration
                ),
                isSessionInProgress = currentViewItem.isSessionInProgress
            ),
            dismissedCheckboxTitle = viewItemBuilder.getSettingsFooter(isFromPlayerSettings),
            isRestartRequired = isRestartRequired,
            isTalvoVioChanged = isTalvoVioChanged,
            isBackgroundSoundDisabledByTheApp = isBackgroundSoundDisabledByTheApp,
        )
        // A second copy is needed because toCustomizeRow reads the item with the fields just
        // updated, not currentViewItem.
        return newViewItem.copy(
            customizeBottomSheetViewItem = viewItemBuilder.toCustomizeRow(newViewItem)
        )
    }
}
