/*
 * Player view model that, when a navigator is attached and state.d() is null, opens two Rx
 * subscriptions whose mapped events are passed to dispatchViewEvent. One maps the player mode
 * playback state. The other merges content playback state, the track id and four visibility flags
 * into a single event. Each merged event first goes through onPlaybackStateChanged, which stops a
 * running performance trace when the tracked title changes. onCleared disposes both subscriptions,
 * resets visibility and cancels the remaining traces.
 */
package player.state2

import androidx.lifecycle.f0_2
import app.backgroundaudio3.AudioType
import app.quatatix.QuataTixStore
import app.events.PlayerEventProcessor
import app.flow3.BaseViewModel
import app.flow3.Navigator
import moment.usecase.ObserveMomentsOnDateChangeUseCase
import app.performance.PerformanceMonitor
import app.course.details.PlayerModeManager
import app.agenda.UpdateUserType
import app.state3.ItemType
import app.state3.PlayerVisibilityManager
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable

class PlayerViewModel(
    private val contentPlaybackStateObserver: QuataTixStore,
    private val eventProcessor: PlayerEventProcessor,
    private val getTodaysMomentUseCase: ObserveMomentsOnDateChangeUseCase,
    private val setGalleVanProgressUseCase: UpdateUserType,
    private val playerModeManager: PlayerModeManager,
    private val playerVisibilityManager: PlayerVisibilityManager,
    private val performanceMonitor: PerformanceMonitor,
    private val domainMapper: PlayerViewModelMapper,
) : BaseViewModel<
        PlayerNavigationEvent,
        PlayerViewItem,
        PlayerDomainModel,
        PlayerError,
        >() {

    /**
     * Both subscriptions are kept in fields so a reattach can dispose the old one before replacing
     * it, and onCleared can release them.
     */
    private var playbackStateDisposable: Disposable? = null
    private var mainDisposable: Disposable? = null
    /**
     * Starts as null, so the first non-null candidate title counts as a change.
     */
    private var lastTitle: String? = null

    override fun onCleared() {
        playbackStateDisposable?.dispose()
        mainDisposable?.dispose()
        playerVisibilityManager.resetAll()
        // Traces still active when the model is cleared are cancelled rather than stopped.
        performanceMonitor.cancelTraces(PlaybackCandidates.candidates)
        super.onCleared()
    }

    override fun getEventProcessor() = eventProcessor

    override fun attachNavigator(navigator: Navigator): f0_2 {
        // Subscriptions are only created while state.d() returns null; otherwise the existing ones
        // are left running.
        if (state.d() == null) {
            // Disposing first keeps two streams from dispatching into the same view model at once.
            mainDisposable?.dispose()
            mainDisposable = playerModeManager.observePlaybackState()
                .C(Schedulers.io())
                .t()
                .map { domainMapper.map(it) }
                .subscribe({ dispatchViewEvent(it) }, l71.c_2.a::e)

            playbackStateDisposable?.dispose()
            // The lambda gets one value from each of the six sources in this order; the first two
            // drop consecutive equal values, so repeated states do not trigger remapping.
            playbackStateDisposable = fw.g_2.n(
                contentPlaybackStateObserver.observeContentPlaybackState()
                    .C(Schedulers.io())
                    .distinctUntilChanged { previous, current -> previous == current },
                playerModeManager.observeTrackId()
                    .C(Schedulers.io())
                    .distinctUntilChanged { previous, current -> previous == current },
                playerVisibilityManager.observeVisibility(ItemType.Options),
                playerVisibilityManager.observeVisibility(ItemType.PlayerOptionsDescription),
                playerVisibilityManager.observeVisibility(ItemType.Casting),
                playerVisibilityManager.observeVisibility(ItemType.PlaybackSpeed),
            ) { contentState, trackId, isOptionsVisible, isDescriptionVisible, isCastingVisible, isPlaybackSpeedVisible ->
                domainMapper.map(
                    contentState,
                    trackId,
                    isOptionsVisible,
                    isDescriptionVisible,
                    isCastingVisible,
                    isPlaybackSpeedVisible
                )
            }
                .doOnNext { onPlaybackStateChanged(it) }
                .subscribe({ dispatchViewEvent(it) }, l71.c_2.a::e)
        }
        // The call is delegated to the base class whether or not subscriptions were created.
        return super.attachNavigator(navigator)
    }

    /**
     * Picks a candidate title per event. For example, a CountdownOverlay with playlist [Countdown,
     * "Focus"] yields "Focus"; if every entry is a countdown, the current trackTitle is used. An
     * InterludeOverlay uses the next track's title when one exists.
     */
    fun onPlaybackStateChanged(event: PlayerEvent) {
        val currCandidate: String? = when (event) {
            is ViewLoadedEvent -> event.viewItem.playbackState.trackTitle
            // countdown tracks are skipped; the first real track of the playlist is the one being traced
            is CountdownOverlay -> event.viewItem.playbackState.playlist.firstOrNull { it.audioType != AudioType.Countdown }?.trackTitle
                ?: event.viewItem.playbackState.trackTitle
            is InterludeOverlay -> event.viewItem.playbackState.nextTrack?.trackTitle
                ?: event.viewItem.playbackState.trackTitle
            else -> {
                // Other event types leave lastTitle unchanged.
                return
            }
        }
        // A change to or from null also counts. On a change, only the first candidate whose key is
        // among the active traces is stopped.
        if (currCandidate != lastTitle) {
            lastTitle = currCandidate
            PlaybackCandidates.candidates.find { performanceMonitor.activeTraces.containsKey(it.key) }
                ?.let { performanceMonitor.stopTrace(it) }
        }
    }

}
