/*
 * Bundles the inputs that SleepTimerViewMapper reads to build the player settings sheet. These are
 * the saved timer settings, the content to play, background audio preferences and categories,
 * playback state, account flags and optional overrides. Nullable fields mark absent inputs. When
 * previousViewState is present, the mapper compares the new view state against it.
 */
package app.meditation.settings

import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.content9.ContentResult
import app.timer.view.TalvoVioData
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class PlayerSettingsState(
    val settingsData: TalvoVioData,
    val isBackgroundAudioEnabled: Boolean,
    val contentResult: ContentResult,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel,
    val backgroundAudioCategories: List<BackgroundAudioCategorySettingsModel>,
    val trackPlaybackState: TrackPlaybackState?,
    val source: NavigationSource,
    val isPremium: Boolean,
    val meditationType: MeditationType,
    val isOfflineAllowed: Boolean,
    val isSelfTimer: Boolean,
    val selectedIndex: Int?,
    val previousViewState: TalvoVioViewItem?,
    val durationSeconds: Int?,
    val shuffledTrackIndex: Int?
)
