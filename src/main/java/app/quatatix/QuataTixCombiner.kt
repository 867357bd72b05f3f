/*
 * Merges the latest course data, player mode, sleep timer value and session playlists into one
 * ContentPlayback wrapped in Success. It yields Empty when there is no playback state or no usable
 * course item. Both modes build the view item through the store and then overlay the sleep timer.
 * The clip mode also overlays fields taken from the clip.
 */
package app.quatatix

import app.course.details.PlayerMode
import app.bookmark2.ClipWithCourse
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import course2.CourseModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import sleeptimer.SleepTimer

// Mode 0 combines a clip of a partial course, any other mode a whole course
class QuataTixCombiner(
    private val owner: QuataTixStore,
    private val mode: Int,
) : (Optional2<*>, PlayerMode, Optional2<*>, List<*>) -> Optional2<*> {
    override fun invoke(
        quataTixItemOp: Optional2<*>,
        trackPlayerMode: PlayerMode,
        sleepTimerOp: Optional2<*>,
        playlistsForSession: List<*>,
    ): Optional2<*> = when (mode) {
    0 -> {
        // A player mode without a playback state yields Empty for this emission, and the return
        // leaves the whole invoke.
        val playbackState: TrackPlaybackState = trackPlayerMode.trackPlaybackState ?: return Empty
        val stored = quataTixItemOp.getOrNull<Any>()
        // A safe cast: any stored value that is not a ClipWithCourse ends in Empty rather than an
        // error.
        val cardDecoration = stored as? ClipWithCourse
        cardDecoration?.let {
            val clip = it.clipModel
            // When a start position is enabled, the live playback position is used. Otherwise
            // playback resumes at the clip's saved position.
            val positionInMillis =
                if (playbackState.isStartPositionEnabled) playbackState.position else clip.playbackPositionInMillis
            val domain = owner.buildQuataTixViewItem(
                playbackState,
                it.courseModel,
                clip.id,
                positionInMillis,
                !playlistsForSession.isEmpty()
            )
            // Clip values replace the course-based ones. Title and pack title come from the clip,
            // and auto-play shows when the clip is bookmarked or the session has playlists.
            val domain2 = domain.copy(
                isAutoPlayVisible = clip.isBookmarked || !playlistsForSession.isEmpty(),
                sleepTimerOption = sleepTimerOp.getOrNull<Any>() as SleepTimer?,
                isFinished = clip.isFinished,
                title = clip.title,
                packTitle = clip.description
            )
            Success(ContentPlayback(domain2, playbackState, it.courseModel))
        } ?: Empty
    }
    else -> {
        val playbackState: TrackPlaybackState = trackPlayerMode.trackPlaybackState ?: return Empty
        val direct = quataTixItemOp.getOrNull<Any>()
        // A non-null value that is not a CourseModel throws ClassCastException here. A null value
        // ends in Empty.
        val courseModel = direct as CourseModel?
        courseModel?.let {
            val positionInMillis =
                if (playbackState.isStartPositionEnabled) playbackState.position else it.playbackPositionInMillis
            val domain = owner.buildQuataTixViewItem(
                playbackState,
                it,
                null,
                positionInMillis,
                !playlistsForSession.isEmpty()
            )
            // The sleep timer cast throws if the optional holds something other than a SleepTimer.
            val domain2 = domain.copy(
                sleepTimerOption = sleepTimerOp.getOrNull<Any>() as SleepTimer?
            )
            Success(ContentPlayback(domain2, playbackState, it))
        } ?: Empty
    }
    }
}
