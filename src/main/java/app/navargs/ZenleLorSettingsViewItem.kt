/*
 * Holds the whole state of the settings screen as an immutable value, so changes are made by
 * copying. The mapper fills it from Params and starts isRestartRequired and isSleepTimerChanged as
 * false. It sets customizeBottomSheetViewItem in a second copy, once the labels it shows exist.
 */
package app.navargs

import backgroundaudio2.BackgroundAudioPreferencesViewItem
import app.customize.sheet.CustomizeBottomSheetViewItem
import app.sleep.model.SleepTimer
import org.quasania.presentation.analytics.NavigationSource

internal data class ZenleLorSettingsViewItem(
    val isBackgroundSoundEnabled: Boolean,
    val isSleepTimerEnabled: Boolean,
    val backgroundSoundInformation: String,
    val sleepTimerInformation: String,
    val isZenleLorDismissed: Boolean,
    val zenleLorDismissedText: String,
    val playButtonText: String,
    val isFromPlayerSettings: Boolean,
    val isRestartRequired: Boolean,
    val isSleepTimerChanged: Boolean,
    val disabledTeacherIds: List<String>,
    val backgroundAudioPreferences: BackgroundAudioPreferencesViewItem,
    val sleepTimerOption: SleepTimer,
    val currentSessionId: String?,
    val source: NavigationSource,
    val customizeBottomSheetViewItem: CustomizeBottomSheetViewItem,
)
