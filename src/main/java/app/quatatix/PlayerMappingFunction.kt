/*
 * Serves as an RxJava callback for the store in two modes. The loading mode reacts to a new
 * playback state in three steps. It announces ContentChanged at once. It then builds a stream that
 * combines course data, the player mode, the sleep timer option and the playlist keys through
 * QuataTixCombiner. Finally it hooks the publishing mode onto that stream, so each loaded
 * ContentPlayback reaches the store's subject as NewContent.
 */
package app.quatatix

import app.course.usecase.CourseOrPackParams
import app.util.optional.Empty
import app.util.optional.Optional2
import io.reactivex.Flowable
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pack.PackCategory
import sleeptimer.SleepTimerState

// Mode 0 publishes loaded content to the store, any other mode loads the content of a playback state
class PlayerMappingFunction(
    private val owner: QuataTixStore,
    private val mode: Int,
) : (Optional2<*>) -> Any {
    /**
     * The return type is Any because mode 0 returns Unit, while the other modes return a Flowable
     * that the caller casts.
     */
    override fun invoke(optional2: Optional2<*>): Any = when (mode) {
    0 -> {
        // Only a value that getOrNull yields as ContentPlayback is published. Anything else sends
        // nothing.
        optional2.getOrNull<ContentPlayback?>()?.run {
            owner.subject.onNext(NewContent(quataTixViewItem, playbackState, courseModel))
        }

        Unit
    }
    else -> {
        val state: TrackPlaybackState? = optional2.getOrNull<TrackPlaybackState?>()
        if (state == null) {
            // With no state there is nothing to load, so a single Empty is emitted.
            Flowable.just(Empty)
        } else {
            val partialCourseId = if (state.hasPartialCourse()) {
                state.partialCourseDetail?.id
            } else {
                null
            }

            // Sent before loading starts, so subscribers learn of the change while the content
            // stream has not yet emitted.
            owner.subject.onNext(ContentChanged(state))

            val quataTixFlowable = if (partialCourseId != null) {
                // combineLatest emits only after all four sources have emitted once.
                // QuataTixCombiner mode 0 expects this course source to carry a clip together with
                // its course.
                Flowable.combineLatest(
                    owner.getPartialCourseById.observeCourse(partialCourseId),
                    owner.playerModeManager.observeTrack(),
                    owner.sleepTimerManager.observeState()
                        .map { timerState: SleepTimerState -> timerState.sleepTimerOption },
                    owner.getUserPlaylistsForSession.observePlaylists(partialCourseId)
                        .map { it.keys.toList() },
                    QuataTixCombiner(owner, 0),
                )
            } else {
                val courseParam = state.courseDetails
                val courseId = courseParam.courseId
                // Packs in the INTRO category load without a pack id, because takeUnless yields
                // null for them.
                val packId = state.packDetails.packId.takeUnless { state.packDetails.packCategory == PackCategory.INTRO }
                val courseDetailFlowable = owner.getCourseById.buildCourse(
                    CourseOrPackParams(
                        courseId,
                        packId
                    )
                )
                Flowable.combineLatest(
                    courseDetailFlowable,
                    owner.playerModeManager.observeTrack(),
                    owner.sleepTimerManager.observeState()
                        .map { timerState: SleepTimerState -> timerState.sleepTimerOption },
                    owner.getUserPlaylistsForSession.observePlaylists(courseId)
                        .map { it.keys.toList() },
                    QuataTixCombiner(owner, 1),
                )
            }

            // Each combined value passes through mode 0 as a side effect. It is published to the
            // store and still flows on to the caller.
            quataTixFlowable.doOnNext(
                PlayerMappingFunction(owner, 0)::invoke
            )
        }
    }
    }
}
