/*
 * Builds a single room-tone track of a given length from the factory's timer template, carrying
 * the room tone's name, image and audio uri.
 */
package app.playback6

import android.net.Uri
import app.backgroundaudio3.AudioType
import app.course.details.BackgroundAudioDetails
import app.course.details.PartialCourseDetails
import app.course.details.SelfTimerDetails
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import java.util.UUID
import java.util.concurrent.TimeUnit

class RoomToneBuilder(
    private val helper: TimerTrackFactory,
) {
    /**
     * Only the first chunk from createTimerTracks is kept, with duration and the range widened to
     * the full length. For example, 90 s gives chunks of 60,000 and 30,000 ms, and the result is
     * the first chunk with duration 90,000. A duration of zero or less yields no chunks, so
     * first() throws NoSuchElementException. One random id serves as both the range id and the
     * groupKey.
     */
    fun buildRoomTone(
        duration: Int,
        trackName: String,
        roomToneAudioUri: Uri?,
        roomImageToneUri: Uri?,
    ): TrackPlaybackState {
        val stateDuration = TimeUnit.SECONDS.toMillis(duration.toLong())
        val trackPlaybackId = UUID.randomUUID().toString()
        return helper
            .createTimerTracks(stateDuration)
            .map {
                it.copy(
                    trackName = trackName,
                    trackAudioLabel = trackName,
                    trackImageUrl = roomImageToneUri,
                    backgroundImageUrl = roomImageToneUri,
                    audioType = AudioType.RoomTone,
                    timerDetails =
                        SelfTimerDetails(
                            hasCountdown = false,
                        ),
                    partialCourseDetail =
                        PartialCourseDetails(
                            startTimeMs = 0L,
                            endTimeMs = stateDuration,
                            id = trackPlaybackId,
                            title = trackName,
                            contentId = "0",
                        ),
                    originalAudioUri = roomToneAudioUri,
                    children = emptyList(),
                    volume = 1.0f,
                    playbackSpeed = 1.0f,
                    isLooping = false,
                    backgroundAudioDetails = BackgroundAudioDetails(isEnabled = true),
                    groupKey = trackPlaybackId,
                    duration = stateDuration,
                )
            }.first()
    }
}
