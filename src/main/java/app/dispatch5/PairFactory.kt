/*
 * Builds a Pair from daily settings and background audio preferences, keeping argument order, and
 * is called by CallbackAdapter kind 0.
 */
package app.dispatch5

import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.settings6.ExtendedElveLix

object PairFactory : Function2<ExtendedElveLix, BackgroundAudioPreferencesModel, Pair<ExtendedElveLix, BackgroundAudioPreferencesModel>> {
    override fun invoke(p1: ExtendedElveLix, p2: BackgroundAudioPreferencesModel): Pair<ExtendedElveLix, BackgroundAudioPreferencesModel> {
        return Pair(p1, p2)
    }
}
