/*
 * Describes a full set of timer settings: duration and interval, countdown toggle and length,
 * optional start and end bells, the end bell toggle, and the practice background audio.
 */
package timer

import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.content5.ContentType
import org.quasania.android.domain.timer.IntervalTime

data class TimerSettingsModel(
    val duration: Int,
    val interval: IntervalTime,
    val isCountdownEnabled: Boolean,
    val countdownDurationSeconds: Int,
    val startBell: ContentType?,
    val isEndBellEnabled: Boolean,
    val endBell: ContentType?,
    val practiceBackgroundAudio: BackgroundAudioTypeSettingsModel
)
