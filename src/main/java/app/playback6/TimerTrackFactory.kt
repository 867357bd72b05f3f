/*
 * Produces the timer-style segments used by the session builders. createDefaultTimer is the
 * template, a 60 s room-tone track. createTimerTracks cuts any length into copies of it, and
 * countdown and silence tracks are relabelled results of that cutting. createFileTrack points the
 * template at another file under the configured base path. Each call builds a fresh template, so
 * calls share nothing.
 */
package app.playback6

import android.net.Uri
import app.backgroundaudio3.AudioType
import app.checkout.TrackSource
import app.config.AppConfig
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import app.course.details.ExtendedSessionDetails
import app.course.details.PartialCourseDetails
import app.course.details.SegmentType
import app.course.details.SelfTimerDetails
import app.course4.ContentCategory
import app.course4.CourseId
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.presentation.analytics.Menu2
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import java.util.UUID
import java.util.concurrent.TimeUnit

class TimerTrackFactory(
    val filePath: AppConfig,
) {
    /**
     * These paths are fixed once, when the factory is built, from the base path in AppConfig.
     */
    val roomTone60sPath = "${filePath.basePath}/room_tone_60s.m4a"
    val roomTone30sPath = "${filePath.basePath}/room_tone_30s.m4a"
    val intervalChimePath = "${filePath.basePath}/interval_chime.mp4"

    /**
     * Its 60,000 ms duration sets the chunk size for createTimerTracks. The course is a meditation
     * with courseId "0", and both analytics sources are the same Menu2 value.
     */
    fun createDefaultTimer(): TrackPlaybackState {
        val sessionDuration = TimeUnit.SECONDS.toMillis(60L)
        val analyticsSource = Menu2(null)
        return TrackPlaybackState(
            trackName = "Timer",
            trackUri = Uri.parse(roomTone60sPath),
            duration = sessionDuration,
            originalDuration = sessionDuration,
            audioType = AudioType.Timer,
            timerDetails =
                SelfTimerDetails(
                    timerIntervalInMillis = IntervalTime.None.id,
                    hasCountdown = true,
                    timerDurationInMillis = 1L,
                ),
            courseDetails =
                CourseDetails(
                    courseId = "0",
                    isBookmarked = false,
                    category = ContentCategory.Meditation,
                    isNew = false,
                    isPublished = true,
                    isCompleted = false,
                    isFavourite = false,
                    isNewUpdate = false,
                    courseType = CourseId.Meditation,
                ),
            source =
                TrackSource(
                    playbackScreenSource = analyticsSource,
                    screenSource = analyticsSource,
                ),
            extendedSessionDetails =
                ExtendedSessionDetails(
                    statedDuration = sessionDuration,
                ),
            trackAudioLabel = "Timer",
            backgroundAudioDetails = BackgroundAudioDetails(),
        )
    }

    /**
     * Example: 150,000 ms gives 60,000, 60,000 and a 30,000 copy. 120,000 gives the template once
     * and then a 60,000 copy, since the test is strictly greater. Zero or negative gives an empty
     * list. Only the last chunk has its own duration, statedDuration and 0–duration range; full
     * chunks are the template object itself, added more than once.
     */
    fun createTimerTracks(timerDuration: Long): ArrayList<TrackPlaybackState> {
        val defaultTimer = createDefaultTimer()
        val chimeDuration = defaultTimer.duration
        val tracks = ArrayList<TrackPlaybackState>()
        var maxTime = timerDuration
        while (maxTime > 0) {
            if (maxTime > chimeDuration) {
                // full-length chunks reuse the default timer track as it is
                tracks.add(defaultTimer)
                maxTime -= chimeDuration
                continue
            }
            val duration = maxTime
            val trackPlaybackState =
                defaultTimer.copy(
                    duration = duration,
                    originalDuration = duration,
                    extendedSessionDetails =
                        defaultTimer.extendedSessionDetails.copy(
                            statedDuration = duration,
                        ),
                    partialCourseDetail =
                        PartialCourseDetails(
                            startTimeMs = 0L,
                            endTimeMs = duration,
                            id = defaultTimer.mediaId,
                            title = "Timer",
                            contentId = defaultTimer.courseDetails.courseId,
                        ),
                )
            tracks.add(trackPlaybackState)
            // Ends the loop once the remainder chunk is in.
            maxTime = 0
        }
        return tracks
    }

    /**
     * duration is taken as given, not read from the file, and the track keeps the template's Timer
     * type and course.
     */
    fun createFileTrack(
        path: String,
        duration: Long,
        composedType: SegmentType,
    ): TrackPlaybackState {
        val defaultTimer = createDefaultTimer()
        return defaultTimer.copy(
            // Resolve the file against the base path
            trackUri = Uri.parse("${filePath.basePath}/$path"),
            duration = duration,
            originalDuration = duration,
            segmentType = composedType,
        )
    }

    /**
     * All chunks share one new random groupKey and are relabelled Countdown; hasCountdown is the
     * inverse of skipCountdownSound. A chunk whose partialCourseDetail is null keeps null.
     */
    fun createCountdownTracks(
        countDownDuration: Long,
        skipCountdownSound: Boolean,
    ): ArrayList<TrackPlaybackState> {
        val id = UUID.randomUUID().toString()
        return createTimerTracks(countDownDuration)
            .map {
                it.copy(
                    trackAudioLabel = "Countdown",
                    trackName = "Countdown",
                    audioType = AudioType.Countdown,
                    timerDetails =
                        SelfTimerDetails(
                            hasCountdown = !skipCountdownSound,
                        ),
                    partialCourseDetail =
                        it.partialCourseDetail?.copy(
                            title = "Countdown",
                        ),
                    groupKey = id,
                )
            }.let {
                ArrayList(it)
            }
    }

    /**
     * Makes targetDuration minus originalDuration of silence, marked InjectedSilence; a target no
     * larger than the original gives an empty list.
     */
    fun createSilenceTracks(
        originalDuration: Long,
        targetDuration: Long,
    ): ArrayList<TrackPlaybackState> =
        createTimerTracks(
            timerDuration = targetDuration - originalDuration,
        ).map { it.copy(segmentType = SegmentType.InjectedSilence) }.let { ArrayList(it) }
}
