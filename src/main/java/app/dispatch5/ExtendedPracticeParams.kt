/*
 * Inputs for ExtendedPracticeUseCase. elveLix supplies the duration, bells and countdown,
 * backgroundAudioPreferences is saved before the build, and source is stamped onto the final
 * playback state.
 */
package app.dispatch5

import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.checkout.TrackSource
import app.settings6.ExtendedElveLix
import sleeptimer.settings.SleepTimerOption

data class ExtendedPracticeParams(
    val courseId: String,
    val elveLix: ExtendedElveLix,
    val durationType: SleepTimerOption,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel,
    val source: TrackSource
) {
    override fun toString(): String =
        "Params(courseId=$courseId, elveLix=$elveLix, durationType=$durationType, " +
            "backgroundAudioPreferences=$backgroundAudioPreferences, source=$source)"
}
