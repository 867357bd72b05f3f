/*
 * Acts as a one-argument function whose step is chosen by variant, using the preparer's injector,
 * stored prepared playbacks and queue builder. Variants 0 and 1 take a PlaybackSettingsModel and
 * apply it to the held state. Variant 0 returns a newly created prepared playback. Variant 1 pairs
 * the state with the one stored for that state and settings. Any other variant takes
 * PreparePlaybackInputs and returns a Single.
 */
package app.playback.prepare

import io.reactivex.rxjava3.core.Single
import app.backgroundaudio4.PlaybackSettingsModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Функция обработки результатов запроса настроек.
 */
class PreparePlaybackFunction(
    private val preparer: PlaybackPreparer,
    private val playbackState: TrackPlaybackState,
    private val variant: Int,
) : (Any?) -> Any? {

    /**
     * The two-argument form selects variant 2, the queue step.
     */
    constructor(playbackState: TrackPlaybackState, preparer: PlaybackPreparer) : this(preparer, playbackState, 2)

    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> {
            val playbackSettings = input as PlaybackSettingsModel
            val owner = preparer
            owner.createPreparedPlayback(
                owner.playbackSettingsInjector.applySettings(playbackState, playbackSettings),
                playbackSettings
            ).preparedPlayback
        }
        1 -> {
            val playbackSettings = input as PlaybackSettingsModel
            val owner = preparer
            val playbackStateWithSettings = owner.playbackSettingsInjector.applySettings(playbackState, playbackSettings)
            // The !! throws if nothing is stored for this exact pair.
            val preparedPlayback = owner.preparedVelvoNex.get(Pair(playbackStateWithSettings, playbackSettings))!!
            PreparePlaybackResult(playbackStateWithSettings, preparedPlayback)
        }
        else -> {
            val inputs = input as PreparePlaybackInputs
            val state = playbackState
            // Fixed queues and standalone tracks skip queue building and pass the state and
            // settings through unchanged.
            if (!state.queueDetails.isFixed && !state.isStandalone()) {
                val owner = preparer
                owner.queueBuilder.prepareQueue(
                    state,
                    inputs.talvoVio,
                    inputs.elveLix,
                    inputs.isIC3Enabled
                ).map { preparedState -> owner.withSettings(preparedState, inputs) }
            } else {
                Single.just(Pair(state, inputs.playbackSettings))
            }
        }
    }
}
