/*
 * Builds one playable session as a TrackPlaybackState whose playbackItems run in this order: any
 * countdown tracks, an optional starting-bell file, the opening clip, silence tracks, a closing
 * clip, and an optional eldaVia file. buildPlaybackStates drives the flow. Clips come from
 * mapToPlaybackState, which passes a ClipViewModel through a one-course PlaybackViewModel and the
 * injected PlaybackStateDomainMapper; bell, silence and countdown tracks come from
 * TimerTrackFactory. Every session track then takes its display metadata from the opening clip's
 * state, and mergeTrackStates picks which state heads the list.
 */
package app.playback6

import app.backgroundaudio3.AudioType
import app.checkout.TrackSource
import app.content5.ContentType
import app.course.details.ExtendedSessionDetails
import app.course.details.SegmentType
import app.course.details.SelfTimerDetails
import app.course4.CourseViewItem
import app.course4.CoursesTab
import app.course4.GroupedCoursesViewItem
import app.timeline.Clip
import app.course.usecases.Course as ClipType
import clips.ClipViewModel
import coursetracks.CoursePlayerDomainMapper
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.presentation.analytics.ProfileSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playable.toPlayableContent
import player.PlaybackViewModel
import playerstate.PlaybackStateDomainMapper
import sleeptimer.SleepTimerOption
import java.util.UUID

class SessionPlaybackMapper(
    private val playbackStateDomainMapper: PlaybackStateDomainMapper,
    private val trackDomainMapper: CoursePlayerDomainMapper,
    private val helper: TimerTrackFactory
) {

    /**
     * For any option other than TenMinutes, dailyDetails.durationTwo must be non-null; otherwise
     * the !! below throws.
     */
    fun buildPlaybackStates(
        course: CourseViewItem,
        option: SleepTimerOption,
        totalMs: Long,
        startingBell: ContentType?,
        eldaVia: ContentType?,
        countdownDuration: Long,
        trackSource: TrackSource
    ): TrackPlaybackState {
        val durationMillis = course.duration
        val dailyDetails = course.dailyDetails
        // TenMinutes reads the extension position from the course itself, and every other option
        // reads it from dailyDetails.
        val endingTime = if (option == SleepTimerOption.TenMinutes) {
            course.extensionPositionInMillis
        } else {
            dailyDetails.extensionPositionInMillis
        }

        val backgroundTracks = ArrayList<TrackPlaybackState>()
        // Countdown tracks go into a separate list so they stay ahead of the session and out of
        // its totalDuration; a zero or negative countdown adds none.
        if (countdownDuration > 0L) {
            backgroundTracks.addAll(helper.createCountdownTracks(countdownDuration, false))
        }

        val sessionTracks = ArrayList<TrackPlaybackState>()

        if (startingBell != null) {
            sessionTracks.add(helper.createFileTrack(startingBell.subtitle, startingBell.durationMillis, SegmentType.StartingBell))
        }

        // This state is built even when endingTime is 0, because its name, images, subtitle and
        // details are copied onto every session track below.
        val sessionStartPlaybackState = mapToPlaybackState(createSessionStartEvent(course, 0, endingTime), course, option)
        // The opening clip spans 0 to endingTime, so it is queued only when that span is positive.
        if (endingTime > 0) {
            sessionTracks.add(sessionStartPlaybackState)
        }

        val startBellMillis = startingBell?.durationMillis ?: 0L
        val endBellMillis = eldaVia?.durationMillis ?: 0L
        // Silence is the total minus both bells, e.g. 600000 − (5000 + 10000) = 585000 ms. A
        // missing bell counts as 0, and the result is not clamped here.
        val totalSilence = totalMs - (startBellMillis + endBellMillis)
        val initialDuration = when (option) {
            SleepTimerOption.TenMinutes -> durationMillis
            else -> dailyDetails.durationTwo!!
        }

        sessionTracks.addAll(helper.createSilenceTracks(initialDuration, totalSilence))

        val endtime = when (option) {
            SleepTimerOption.TenMinutes -> durationMillis
            else -> dailyDetails.durationTwo!!
        }

        // The closing clip runs from endingTime to endtime and uses the same builder, so it also
        // carries the id session_start.
        val sessionEndEvent = mapToPlaybackState(createSessionStartEvent(course, endingTime, endtime), course, option)
        sessionTracks.add(sessionEndEvent)

        if (eldaVia != null) {
            sessionTracks.add(helper.createFileTrack(eldaVia.subtitle, eldaVia.durationMillis, SegmentType.EldaVia))
        }

        // Only session tracks are summed; the countdown tracks in backgroundTracks are left out of
        // this total.
        var totalDuration = 0L
        sessionTracks.forEach { track -> totalDuration += track.duration }

        // A null or empty audioId becomes a random UUID, so each call without an id yields a new
        // one, shared by all session tracks.
        val audioId = (course.audioId ?: "").ifEmpty { UUID.randomUUID().toString() }

        // Every track takes the session's metadata but keeps its own timing.
        val playbackStatesList = sessionTracks.mapTo(ArrayList<TrackPlaybackState>(sessionTracks.size)) { track ->
            track.copy(
                trackName = sessionStartPlaybackState.trackName,
                imageUri = sessionStartPlaybackState.imageUri,
                backgroundImageUri = sessionStartPlaybackState.backgroundImageUri,
                currentPosition = 0L,
                bufferedPosition = 0L,
                courseDuration = initialDuration,
                selfTimerRemaining = SelfTimerDetails(false, IntervalTime.None.id, track.duration),
                courseDetails = sessionStartPlaybackState.courseDetails,
                subtitle = sessionStartPlaybackState.subtitle,
                trackSource = trackSource,
                sessionDetails = sessionStartPlaybackState.sessionDetails,
                extendedSession = ExtendedSessionDetails(
                    hasStartingBell = startingBell != null,
                    startingBellDescription = startingBell?.description,
                    hasEldaVia = eldaVia != null,
                    eldaViaDescription = eldaVia?.description,
                    totalDuration = totalDuration,
                    showExtendedSessionIndicator = option != SleepTimerOption.TwentyMinutes,
                ),
                audioType = AudioType.Track,
                audioId = audioId,
            )
        }

        return mergeTrackStates(backgroundTracks, playbackStatesList)
    }

    /**
     * Wraps the event in a Clip and in a grouping whose only course is that clip, with the DAILY
     * tab selected, so the domain mapper treats it as the current course.
     */
    fun mapToPlaybackState(
        event: ClipViewModel,
        course: CourseViewItem,
        option: SleepTimerOption,
    ): TrackPlaybackState {
        val clip = Clip(event, course)
        val groups = GroupedCoursesViewItem(
            dailyLessons = listOf(),
            favorites = listOf(),
            continueListening = listOf(),
            courses = listOf(clip.toPlayableContent()),
            inProgress = listOf(),
            selectedTab = CoursesTab.DAILY,
        )
        val viewModel = PlaybackViewModel(
            currentCourse = clip.toPlayableContent(),
            groups = groups,
            selectedTimerOption = option,
            trackSource = TrackSource(profileSource = ProfileSource.None),
        )
        // This throws if the mapper returns null for this view model.
        val state = playbackStateDomainMapper.map(viewModel)!!
        // Duration becomes the clip's own length, or 0 when there is none, and the segment is
        // marked as a clip.
        return state.copy(
            duration = state.clipDuration ?: 0L,
            segmentType = SegmentType.Clip,
        )
    }

    companion object{

        /**
         * Gives the clip a fixed id, no expert or thumbnail, no saved position and daily-lesson
         * status; the remaining fields come from the course.
         */
        fun createSessionStartEvent(course: CourseViewItem,startTime: Long,endTime: Long): ClipViewModel {
            return ClipViewModel(
                id = "session_start",
                trackId = course.courseId,
                title = course.playerTitle,
                subtitle = course.description,
                expertName = "",
                startTime = startTime,
                endTime = endTime,
                type = ClipType.Course,
                bookmarkedAt = course.bookmarkedAt,
                isBookmarked = course.isBookmarked,
                isFinished = course.isFinished,
                lastPlayedPositionMs = 0L,
                thumbnail = "",
                categoryId = 0,
                chapter = course.durationText,
                isDailyLesson = true,
                isFinishedVisible = course.isFinishedVisible,
                isExpertProgramFinished = false,
                isNewlyAdded = false,
                isPremium = false,
                finishedAt = course.playedAt,
                isAvailable = course.isAvailable,
            )
        }


        /**
         * The head is the first countdown track when there is one, and otherwise the first session
         * track. Its playbackItems are backgroundTracks followed by sessionTracks. first() throws
         * on an empty list, but when called from buildPlaybackStates, sessionTracks always holds
         * at least the closing clip.
         */
        fun mergeTrackStates(
            backgroundTracks: ArrayList<TrackPlaybackState>,
            sessionTracks: ArrayList<TrackPlaybackState>,
        ): TrackPlaybackState {
            return if (backgroundTracks.isNotEmpty()) {
                backgroundTracks.first().copy(playbackItems = backgroundTracks + sessionTracks)
            } else {
                sessionTracks.first().copy(playbackItems = sessionTracks)
            }
        }
    }

}
