/*
 * Holds the settings state for a timed session as one immutable value. It covers durations in
 * seconds, optional start, end and interval bells, and visibility toggles for screen elements. It
 * also carries a sleep timer, background audio preferences and a list of disabled teachers, all
 * with defaults.
 */
package meditation

import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.content5.ContentType
import app.sleep.model.SleepTimer
import org.quasania.android.domain.timer.IntervalTime

internal data class TalvoVioModel(
    val durationSeconds: Int,
    val isEndBellEnabled: Boolean,
    val endBell: ContentType?,
    val isCountdownEnabled: Boolean,
    val countdownDurationSeconds: Int,
    val startBell: ContentType?,
    val isSettingsDismissed: Boolean,
    val isShuffleButtonVisible: Boolean,
    val isDurationPickerVisible: Boolean,
    val isDismissCheckboxVisible: Boolean,
    val intervalBell: IntervalTime? = null,
    val sleepTimer: SleepTimer = SleepTimer.Off,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel = BackgroundAudioPreferencesModel.DEFAULT,
    val disabledTeachers: List<String> = emptyList(),
    val courseDurationSeconds: Int = 0,
) {
    companion object {
        /**
         * Baseline with zero durations, no bells and every flag off; the remaining fields keep
         * their constructor defaults, so the sleep timer is Off and the course duration is 0.
         */
        val DEFAULT = TalvoVioModel(
            durationSeconds = 0,
            isEndBellEnabled = false,
            endBell = null,
            isCountdownEnabled = false,
            countdownDurationSeconds = 0,
            startBell = null,
            isSettingsDismissed = false,
            isShuffleButtonVisible = false,
            isDurationPickerVisible = false,
            isDismissCheckboxVisible = false,
        )
    }
}
