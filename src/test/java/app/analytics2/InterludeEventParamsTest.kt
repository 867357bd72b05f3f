/*
 * Robolectric tests of the extension that turns a track playback state into interlude event
 * parameters. Each test builds tracks with the local helper and puts the interlude into a playlist
 * by copying it with that list. It then checks the context, duration, queue type, position and
 * neighbouring media that the extension reports. A playlist source yields the playlist queue. An
 * unknown source with reflection details enabled yields the reflection queue and the reflections
 * context.
 */
package app.analytics2

import android.net.Uri
import app.analytics2.PlayerModeLogger.Companion.toInterludeEventParams
import app.backgroundaudio3.AudioType
import app.checkout.TrackSource
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import app.course.details.PlaybackLayout
import app.course4.ContentCategory
import app.course4.CourseId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.quasania.android.analytics.events.InterludeEventParams
import org.quasania.android.analytics.events.InterludeEventParams.QueueType
import org.quasania.android.analytics.model.InterludeAnalyticsContext
import org.quasania.presentation.analytics.Playlist
import org.quasania.presentation.analytics.UnknownNavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import org.robolectric.RobolectricTestRunner

/**
 * The interlude events' parameters: the interlude's place in the queue, the media around it and
 * the queue type its screen source gives.
 */
@RunWith(RobolectricTestRunner::class)
class InterludeEventParamsTest {

    @Test
    fun interludeBetweenTwoSessionsOfAPlaylist() {
        val source = TrackSource(Playlist("p1", false))
        val first = track("a", AudioType.Track, source)
        // A duration of 90_500 ms shows the truncation: it yields 90, where rounding would give
        // 91.
        val interlude = track("i", AudioType.Interlude, source, initialDuration = 90_500L)
        val second = track("b", AudioType.Track, source)
        val playlist = listOf(first, interlude, second)

        // The extension reads the interlude's neighbours from the playlist copied into the
        // interlude itself.
        val params = interlude.copy(playlist = playlist).toInterludeEventParams()

        assertEquals(InterludeAnalyticsContext.General, params.interludeContext)
        // Whole seconds, truncated.
        assertEquals(90, params.interludeDurationSeconds)
        assertEquals(QueueType.Playlist, params.queueType)
        // The session before the interlude is first of the queue once interludes are dropped.
        assertEquals(1, params.positionInQueue)
        // Both ids are "a" because the helper uses the given id for the track name, analytics
        // title and audio id.
        assertEquals(InterludeEventParams.MediaInfo("a", "a", "meditation"), params.previousMedia)
        assertEquals(InterludeEventParams.MediaInfo("b", "b", "meditation"), params.nextMedia)
        assertEquals("playlist", params.source)
    }

    @Test
    fun reflectionInterludeFromAnUnknownSourceCountsAsTheReflectionQueue() {
        val source = TrackSource(UnknownNavigationSource)
        val interlude = track("i", AudioType.Interlude, source)
            .copy(reflectionDetails = PlaybackLayout(isEnabled = true))

        // The playlist holds only the interlude, so nothing comes before or after it.
        val params = interlude.copy(playlist = listOf(interlude)).toInterludeEventParams()

        assertEquals(InterludeAnalyticsContext.Reflections, params.interludeContext)
        assertEquals(QueueType.Reflection, params.queueType)
        // No session before it: no previous media and no place in the queue.
        assertEquals(null, params.previousMedia)
        assertEquals(0, params.positionInQueue)
    }

    /**
     * Builds a minimal playback state whose track name, analytics title, audio id and course id
     * all equal the given id. Duration and initial duration share one value, 60 000 ms by default,
     * and the position starts at zero.
     */
    private fun track(
        id: String,
        type: AudioType,
        source: TrackSource,
        initialDuration: Long = 60_000L,
    ) = TrackPlaybackState(
        trackName = id,
        trackUri = Uri.parse("https://127.0.0.1/$id.m4a"),
        imageUri = null,
        thumbnailUri = null,
        duration = initialDuration,
        initialPosition = 0L,
        initialDuration = initialDuration,
        courseDetails = CourseDetails(id, false, ContentCategory.Meditation, false, false, false, isBookmarked = false, type = CourseId.Meditation),
        trackAnalyticsTitle = id,
        source = source,
        deepLinkParams = null,
        isFinished = false,
        remoteUri = null,
        audioType = type,
        partialCourseDetail = null,
        audioId = id,
        backgroundAudioDetails = BackgroundAudioDetails(),
        isExtendingSessionAvailable = false,
    )
}
