package app.quatatix

import androidx.lifecycle.f0_2
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.rx.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util3.subscribeFlowable
import brilanex.BrilaNexEffectHandler

/**
 * Feeds course view items into the effect handler, and does so only while no QuataTixSession is
 * current.
 */
class CourseTrackPresenter(
    private val eventProcessor: BrilaNexEffectHandler,
    private val playerModeManager: PlayerModeManager,
    private val contentPlaybackStateObserver: QuataTixStore,
    private val domainMapper: MinimizedPlayerMapper
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    /**
     * The stream setup is skipped when a session already exists, but the base attach below always
     * runs.
     */
    override fun attachNavigator(navigator: Navigator): f0_2 {
        if (QuataTixSession.current() == null) {
            // Clears earlier subscriptions so a repeated attach cannot leave two combined streams
            // emitting at once.
            disposables.clear()
            // track and queue streams are only exposed by the concrete mode manager
            val modeManager = playerModeManager as PlayerModeManager2
            val playlistTrackObs = modeManager.observeTrackId()
                .subscribeOn(Schedulers.single())
            val courseObs = contentPlaybackStateObserver.getCourseById().map { it.course }
            val mode = modeManager.observeQueue().subscribeOn(Schedulers.single())

            // combineLatest emits only after each of the three streams has emitted once, and then
            // again on every change to any of them.
            disposables.add(subscribeFlowable(
                flowable = Flowable.combineLatest(
                    playlistTrackObs,
                    courseObs,
                    mode,
                    { currentlyPlayingTrackId, course, selectedPlaylistId ->
                        val queuePair = selectedPlaylistId?.data
                        // When the selected queue is in MAIN mode and the course differs from the
                        // playing track, the combiner yields no item, so no view item is built for
                        // a stale course.
                        if (queuePair != null &&
                            queuePair.second == PlayerMode.MAIN &&
                            course.id != currentlyPlayingTrackId.getTrackId()
                        ) {
                            emptyList()
                        } else {
                            listOf(domainMapper.toViewItem(course))
                        }
                    }
                ).concatMapIterable { it },
                onNext = {
                    eventProcessor.processEvent(it)
                },
                onError = Throwable::printStackTrace
            ))
        }
        return super.attachNavigator(navigator)
    }

}
