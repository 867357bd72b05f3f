/*
 * Builds the playback-speed screen state when a navigator attaches. The use case stream from
 * getPlaybackSpeed(null), the track stream from observeTrack() and a lambda that wraps the mapped
 * speed and track state in ViewLoaded are passed to g_2.i. Each ViewLoaded that arrives goes to
 * the event processor, and errors are only logged. The subscription is made just once, while no
 * view state exists.
 */
package playbackspeed

import app.backgroundaudio.GetPlaybackSpeedUseCase
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import io.reactivex.rxjava3.core.Flowable
import log.Logger2
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.course.details.PlayerModeManager
import app.reflection.ProgressViewModel
import util.subscribeFlowable

class PlaybackSpeedViewModel(
    private val eventProcessor: ProgressViewModel,
    private val getPlaybackSpeed: GetPlaybackSpeedUseCase,
    private val domainMapper: PlaybackSpeedMapper,
    private val playerModeManager: PlayerModeManager
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor =eventProcessor

    override fun attachNavigator(navigator: Navigator<PlaybackSpeedCommand>) = run {
        // Start observing only while no view state has been produced yet
        if(viewState.value == null){
            // Clears earlier entries before the new subscription is added.
            disposables.clear()
            disposables.add(
                g_2.i(
                    getPlaybackSpeed(null),
                    playerModeManager.observeTrack(),
                    { speed: Float, trackPlaybackState: TrackPlaybackState -> ViewLoaded(
                        domainMapper.map(speed),
                        trackPlaybackState
                    ) }
                ).subscribeFlowable({ eventProcessor.process(it) }, {
                    Logger2.e(it)
                })
            )
        }
        // Runs on every attach, whether or not a subscription was just made.
        super.attachNavigator(navigator)
    }

}
