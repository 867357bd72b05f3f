/*
 * Holds the state of the meditation settings sheet: the playlist and current index, bell choices,
 * duration options and selection, countdown, background audio preferences and categories, player
 * context flags and button labels. SettingsViewItemMapper reads these inputs and uses copy to
 * rewrite the derived fields: bell and sound descriptions, selectedPosition, the countdown,
 * titles, the restart and change flags, and the customize row.
 */
package app.meditation.settings

import app.android.context.ContentType
import app.playlist.event.PlaylistEvent
import app.playlist.model.PlaylistViewItem
import app.practice.settings.EmptyState
import app.sheet.BottomSheetHeaderViewItem
import app.timer.view.IntervalTimeViewItem
import backgroundaudio.BackgroundAudioCategoryViewItem
import backgroundaudio2.BackgroundAudioPreferencesViewItem
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import sleeptimer.SleepTimer

/**
 * Derived flags default to false and customizeBottomSheetViewItem to EmptyState until the mapper
 * fills them. selectedPosition is set as an index into durationList. A playlistIndex outside the
 * sessions falls back to the first session when the length is read.
 */
data class TalvoVioViewItem(
  val headerViewItem: BottomSheetHeaderViewItem,
  val playlistViewItem: PlaylistViewItem?,
  val playlistIndex: Int,
  val endBellId: String?,
  val endBellDescription: String,
  val isEndBellEnabled: Boolean,
  val isBackgroundSoundEnabled: Boolean,
  val backgroundSoundInfo: String,
  val selectedDurationSeconds: Int,
  val selectedPosition: Int,
  val durationList: List<DurationItem>,
  val source: NavigationSource,
  val countdown: Countdown,
  val isSettingsDismissed: Boolean,
  val isShuffleButtonVisible: Boolean,
  val isDurationPickerVisible: Boolean,
  val isDismissedCheckboxVisible: Boolean,
  val startButtonTitle: String,
  val isStartButtonEnabled: Boolean = true,
  val dismissedCheckboxTitle: String,
  val backgroundAudioPreferences: BackgroundAudioPreferencesViewItem,
  val backgroundAudioCategories: List<BackgroundAudioCategoryViewItem>,
  val isFromPlayerSettings: Boolean,
  val isRestartRequired: Boolean = false,
  val isTalvoVioChanged: Boolean = false,
  val isExtendedSession: Boolean,
  val isSessionInProgress: Boolean = false,
  val isDefaultSettings: Boolean,
  val trackPlaybackState: TrackPlaybackState?,
  val isShuffleClicked: Boolean = false,
  val isBackgroundSoundDisabledByTheApp: Boolean,
  val isBackgroundSoundsRowVisible: Boolean = true,
  val isSessionEmbeddingBackgroundAudio: Boolean,
  val userSelectedBackgroundAudioCategory: BackgroundAudioCategoryViewItem? = null,
  val isBGSoundSelectedManually: Boolean? = null,
  val snackbar: PlaylistEvent.Snackbar? = null,
  val customizeBottomSheetViewItem: ContentType = EmptyState,
  val meditationType: MeditationType,
  val intervalBell: IntervalTimeViewItem?,
  val isAutoplayEnabled: Boolean,
  val isAutoPlayVisible: Boolean,
  val interludeDurationSeconds: Int?,
  val sleepTimer: SleepTimer,
)
