/*
 * Combines subscription status, player view state, two course Optional2 values and a partial
 * course result into the starting playback state for a requested track. It first maps a single
 * virtual item for the track. It then builds the playlist from the view content, putting an
 * optional intro course first, and inserts the virtual item at the view position. Finally it maps
 * the chosen item to a TrackPlaybackState through the mappers of host. An unsubscribed user gets
 * false and no state.
 */
package app.deeplink

import app.mapping6.ContentParams
import app.bookmark2.ClipWithCourse
import app.bookmark2.CourseItem
import app.course.details.CourseDetails
import course2.CourseModel
import app.course.usecase.CourseResult
import app.duration.DailyDuration
import app.util.optional.Optional2
import app.functions.Some
import app.player.ViewState
import app.player.options.PlaybackOptions
import app.playlist.PlaylistRequest
import app.checkout.TrackSource
import org.quasania.presentation.analytics.OnboardingFlowSource
import org.quasania.presentation.analytics.OtherSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal class PlaylistStateCombiner(
    val host: CoursePlaybackViewModel,
    val trackId: String,
) : wx.n_2<Boolean, ViewState, Optional2<*>, Optional2<*>, CourseResult, Pair<Boolean, TrackPlaybackState?>> {
    override fun l(
        isSubscribed: Boolean,
        result: ViewState,
        defaultReflectionOp: Optional2<*>,
        courseOp: Optional2<*>,
        partialCourseOp: CourseResult,
    ): Pair<Boolean, TrackPlaybackState?> {
        val course = defaultReflectionOp.getOrNull() as CourseModel?
        val virtualTrackStateItem = run {
            val factory = host.playableContentDomainMapper
            // A present courseOp wins. Otherwise the clip with id trackId is looked up in the
            // details of the partial result, and a missing course, missing details or no matching
            // clip leaves the virtual item null.
            when (courseOp) {
                is Some -> {
                    val c = courseOp.getOrThrow() as CourseModel
                    factory.toViewModel(
                        ContentParams(
                            CourseItem(c),
                            analyticsSource = OnboardingFlowSource,
                        ),
                    )
                }

                else -> (partialCourseOp.courseModel.getOrNull() as CourseModel?)?.let { c ->
                    (partialCourseOp.courseDetails.getOrNull() as CourseDetails?)?.let { details ->
                        details.clips.firstOrNull { it.id == trackId }?.let { requestedClip ->
                            factory.toViewModel(
                                ContentParams(
                                    ClipWithCourse(requestedClip, c),
                                    analyticsSource = OnboardingFlowSource,
                                ),
                            )
                        }
                    }
                }
            }
        }
        // The virtual item above is mapped even when this returns early, and is then discarded.
        if (!isSubscribed) return false to null
        val playlistItems = run {
            var mappedItems = host.playableContentDomainMapper.toViewModels(
                PlaylistRequest(result.content, analyticsSource = OnboardingFlowSource),
            )
            if (course != null) {
                val introPackItem = host.playableContentDomainMapper.toViewModel(
                    ContentParams(
                        CourseItem(course),
                        analyticsSource = OnboardingFlowSource,
                    ),
                )

                mappedItems = listOf(introPackItem) + mappedItems
            }
            mappedItems
        }

        // the intro course, when present, shifts every following position by one
        val virtualTrackHostIndex = result.position.let { index ->
            (if (course != null) index.plus(1) else index).coerceIn(0, playlistItems.size)
        }

        // Example: position 3 with an intro course gives index 4. With 4 mapped items plus the
        // intro the size is 5, so 4 stays and the virtual item lands at 4. A position of 9 is
        // clamped to 5, which add accepts as the end of the list.
        val playlistWithTrack = virtualTrackStateItem?.let { virtualItem ->
            playlistItems.toMutableList().apply { add(virtualTrackHostIndex, virtualItem) }
        } ?: playlistItems

        // Without a virtual item, a clamped index equal to the size finds nothing, so the first
        // item is used and trackStateIndex falls back to 0. An empty playlist gives a null state,
        // though true is still returned.
        val trackState = playlistWithTrack.getOrNull(virtualTrackHostIndex)
            ?: playlistWithTrack.firstOrNull()
        val trackStateIndex = if (virtualTrackHostIndex < playlistWithTrack.size) virtualTrackHostIndex else 0

        val state = trackState?.let { item ->
            val stateMapper = host.playableContentPlaybackStateMapper
            val playbackSource = TrackSource(OtherSource)
            val dailyDuration = DailyDuration.TenMinutes
            val options = PlaybackOptions(true, false)
            // mapToPlaybackState receives the whole playlist, including the inserted virtual item.
            val startState = stateMapper
                .mapToPlaybackState(item, playbackSource, playlistWithTrack, dailyDuration, true)
                .copy(playbackOptions = options)
            // Only the queue entry at the chosen item's index is replaced by the start state with options;
            // the other entries are kept.
            val queue = startState.queue.mapIndexed { index, queued ->
                if (index == trackStateIndex) startState.copy(playbackOptions = options) else queued
            }
            startState.copy(queue = queue)
        }

        return true to state
    }
}
