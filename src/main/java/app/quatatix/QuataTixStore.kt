/*
 * Holds the use cases and managers that the player content pipeline draws on, and exposes one
 * stream of playback content events. observeContent passes each player mode that has a new course
 * to PlayerMappingFunction, which pushes ContentChanged and NewContent into the shared subject.
 * The returned stream re-emits those subject events. buildQuataTixViewItem is the shared step,
 * called from QuataTixCombiner, that turns a playback state and course into a view item.
 */
package app.quatatix

import app.course.details.PlayerMode
import app.course.details.PlayerModeManager
import app.course.usecase.GetCourseOrDetailsUseCase
import app.course.usecases.ObserveCourseUseCase
import app.profile4.ObservePlaylistMapUseCase
import app.serialization.ReminderDuration as SleepTimerOption
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import course2.CourseModel
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import sleeptimer.SleepTimerManager
import app.backgroundaudio3.QuataTix

class QuataTixStore(
    val playerModeManager: PlayerModeManager,
    val getCourseById: GetCourseOrDetailsUseCase,
    val sleepTimerManager: SleepTimerManager,
    val getPartialCourseById: ObserveCourseUseCase,
    val getUserPlaylistsForSession: ObservePlaylistMapUseCase,
    private val quataTixDomainMapper: QuataTixMapper,
) {
    /**
     * Shared with PlayerMappingFunction, which pushes events into it. As a PublishProcessor it
     * delivers each event only to subscribers present when it is sent.
     */
    internal val subject = PublishProcessor.create<ContentPlaybackEvent>()

    /**
     * Each call sends ObservationStarted and builds a fresh pipeline. The final
     * distinctUntilChanged drops an event equal to the previous one, for example when a load emits
     * again without a new subject event.
     */
    fun observeContent(): Flowable<ContentPlaybackEvent> {
        // This event is sent before any subscriber exists here, so this stream starts with it
        // explicitly.
        subject.onNext(ObservationStarted)
        // hide stops callers from casting the stream back to the processor.
        val events = subject.hide().startWith(ObservationStarted)
        // Loads the content of each new playback state, dropping the load of the previous one
        val contentLoader = PlayerMappingFunction(this, 1)
        // Player modes without a playback state are dropped. A new load starts only when the
        // course id changes, so updates within one course keep the current load. The loaded value
        // only gates the output: combineLatest emits nothing until the first load emits, and the
        // BiFunction passes on just the latest subject event.
        @Suppress("UNCHECKED_CAST")
        return Flowable
            .combineLatest(
                events,
                playerModeManager.observeTrack()
                    .filter { mode: PlayerMode -> mode.trackPlaybackState != null }
                    .distinctUntilChanged { mode: PlayerMode -> mode.trackPlaybackState?.courseDetails?.courseId }
                    .map<Optional2<*>> { mode: PlayerMode -> mode.trackPlaybackState?.let { Success(it) } ?: Empty }
                    .switchMap { state: Optional2<*> -> contentLoader(state) as Flowable<Optional2<*>> },
                BiFunction { event: ContentPlaybackEvent, _: Optional2<*> -> event }
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.computation())
            .distinctUntilChanged()
    }

    /**
     * Auto-play counts as enabled only when its setting is on and reflection is off. Reflection
     * hides the setting, and a daily duration of TwentyMinutes disables it. A mapped item flagged
     * isCaldeLix takes its image from the playback state instead.
     */
    fun buildQuataTixViewItem(
        state: TrackPlaybackState,
        mCourse: CourseModel,
        cardId: String?,
        currentPositionInMillis: Long,
        hasPlaylistsInSession: Boolean,
    ): QuataTixViewItem {
        val quataTix = QuataTix(
            courseModel = mCourse,
            playbackSpeed = state.playbackSpeed,
            isAutoPlayEnabled = state.autoPlaySettings.isEnabled && !state.reflectionDetails.isEnabled,
            isAutoPlaySettingsHidden = state.reflectionDetails.isEnabled,
            isAutoPlaySettingsDisabled = state.dailyDetails.duration == SleepTimerOption.TwentyMinutes,
            startPosition = currentPositionInMillis,
            cardId = cardId,
            source = state.source,
            hasPlaylistsInSession
        )
        val domain = quataTixDomainMapper.createViewItem(quataTix)
        return if (domain.isCaldeLix) {
            domain
                .copy(
                    imageUri = state.imageUri
                )
        } else {
            domain
        }
    }
}
