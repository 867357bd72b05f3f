/*
 * Timer view state: durations in seconds, bells, visibility flags and the sleep timer; by default
 * the duration picker shows, no interval bell is set and the sleep timer is off.
 */
package app.timer.view

import app.content5.ContentType
import app.sleep.model.SleepTimer

data class TalvoVioData(
    val durationSeconds: Int,
    val isEndBellEnabled: Boolean,
    val endBell: ContentType?,
    val isCountdownEnabled: Boolean,
    val countdownDurationSeconds: Int,
    val startBell: ContentType?,
    val isSettingsDismissed: Boolean,
    val isShuffleButtonVisible: Boolean,
    val isDurationPickerVisible: Boolean = true,
    val isDismissCheckboxVisible: Boolean,
    val intervalBell: IntervalTimeViewItem? = null,
    val sleepTimer: SleepTimer = SleepTimer.Off,
)
