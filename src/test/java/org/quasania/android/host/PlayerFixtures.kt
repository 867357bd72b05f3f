/*
 * Builds fixtures for the player's tests: a stored course, a playback state for a track, and a
 * playable silent WAV file. testCourse fills every field of CourseDataModel with fixed values and
 * uses id only for the title, the id and the track URI. testTrack does the same for
 * TrackPlaybackState and then applies the requested position through copy. silentWav writes a
 * 44-byte RIFF/WAVE header followed by zeroed samples to a new temp file.
 */
package org.quasania.android.host

import android.net.Uri
import java.io.File
import java.io.RandomAccessFile
import app.backgroundaudio3.AudioType
import app.checkout.TrackSource
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.course4.ContentCategory
import app.course4.CourseId
import kotlinx.datetime.Instant
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/** A stored course and a track playing it, as the player's tests use them. */
fun testCourse(id: String) = CourseDataModel(
    title = id, subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
    isBookmarked = false, trackUri = "https://cdn.example/$id.mp3", hlsTrackUri = null, isMoment = false,
    number = 1, isExtendingSessionAvailable = false, extensionPositionInMillis = 0, thumbnail = null,
    headThumbnailUri = null, duration = 600_000, id = id, date = Instant.fromEpochMilliseconds(1_000),
    courseType = "meditation", finishedAt = null, downloadedAt = null, lastTimeListenedAt = null, playerTitle = null,
    isShareable = true, bookmarkedAt = null, updatedAt = null, createdAt = null, isCaldeLix = false, colorDark = null,
    colorLight = null, description = "", courseSubtitle = null, isReadMoreExtended = false, audioId = null,
    remoteUri = null, newUntil = null, isEphemeral = false, isEmbeddingBackgroundAudio = false,
    dailyDetails = DailyDetails(
        isDaily = false, trackUriTwo = null, hlsTrackUriTwo = null, remoteUriTwo = null, durationTwo = null,
        extensionPositionInMillisTwo = 0
    ),
    tags = emptyList(),
)

/**
 * The duration and initialDuration of 600_000 ms match testCourse's duration. id serves as the
 * name, the analytics title and the audioId, so a test can find the track by any of them.
 */
fun testTrack(id: String, position: Long) = TrackPlaybackState(
    trackName = id,
    trackUri = Uri.parse("https://127.0.0.1/$id.m4a"),
    imageUri = null,
    thumbnailUri = null,
    duration = 600_000L,
    initialPosition = 0L,
    initialDuration = 600_000L,
    courseDetails = CourseDetails(id, false, ContentCategory.Meditation, false, false, false, isBookmarked = false, type = CourseId.Meditation),
    trackAnalyticsTitle = id,
    source = TrackSource(IxriDor),
    deepLinkParams = null,
    isFinished = false,
    remoteUri = null,
    audioType = AudioType.Track,
    partialCourseDetail = null,
    audioId = id,
    backgroundAudioDetails = BackgroundAudioDetails(),
    isExtendingSessionAvailable = false,
).copy(position = position)

/** [millis] of 16-bit mono silence (8 kHz) as a WAV file: a track that the media service can play. */
fun silentWav(millis: Int = 500): File {
    // Each call creates a new temp file, which the caller then holds.
    val file = File.createTempFile("silence", ".wav")
    // At 8000 samples/s and 2 bytes per sample, a second of sound is 16000 bytes, which is 16
    // bytes per ms. The default of 500 ms therefore gives 8000 data bytes.
    val dataSize = 16 * millis
    // use closes the file even when a write throws.
    RandomAccessFile(file, "rw").use { out ->
        fun int(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
        // WAV stores its numbers little-endian, so these helpers write the low byte first.
        // RandomAccessFile.writeInt writes big-endian, so it can't be used here.
        fun short(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
        // The RIFF size counts the bytes after its own 8-byte header: "WAVE" (4), the fmt chunk (8
        // + 16) and the data header (8), 36 in all, plus the samples.
        out.writeBytes("RIFF"); int(36 + dataSize); out.writeBytes("WAVEfmt ")
        // These are the standard fmt fields in order: chunk size 16, PCM format 1, 1 channel, 8000
        // Hz, 16000 bytes/s, 2-byte block, 16 bits per sample.
        int(16); short(1); short(1); int(8000); int(16000); short(2); short(16)
        // A zeroed ByteArray gives samples of value 0, which is silence.
        out.writeBytes("data"); int(dataSize); out.write(ByteArray(dataSize))
    }
    // The file is returned once use has closed it, so its contents are complete.
    return file
}
