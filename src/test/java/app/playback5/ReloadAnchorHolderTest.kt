/*
 * Checks the position that ReloadAnchorHolder.injectSeekPoints gives a prepared playback. A track
 * state at 5,000 ms is paired with a 60,000 ms media item. The call is then made with an anchor
 * inside the item, an anchor at its end, no anchor, and an anchor with the last argument true. The
 * expected results are 15,000 for the inside anchor, 5,000 for the end and no-anchor cases, and 0
 * for the last. Koin is stopped after the test so the next AppHost.start begins fresh.
 */
package app.playback5

import android.net.Uri
import app.backgroundaudio3.AudioType
import app.backgroundaudio3.BackgroundAudioSettings
import app.backgroundaudio3.PlaybackMediaItem
import app.backgroundaudio3.PlaybackModel
import app.backgroundaudio3.PlaybackSettings
import app.checkout.TrackSource
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import app.course4.ContentCategory
import app.course4.CourseId
import app.playback.prepare.PreparedPlayback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import org.robolectric.RobolectricTestRunner

/** Where a prepared playback starts when the player reloads it at a seek anchor. */
@RunWith(RobolectricTestRunner::class)
class ReloadAnchorHolderTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aReloadStartsWhereItsAnchorLandsAndKeepsItsPositionOtherwise() {
        AppHost.start()
        val holder = GlobalContext.get().get<ReloadAnchorHolder>()
        // 5,000 ms is the position that every case which does not seek must keep.
        val state = track().copy(position = 5_000L)
        // The prepared playback wraps the same state, so a result of 5,000 shows the state's own
        // position was kept.
        val prepared = PreparedPlayback(state, model())

        // The anchor at 15,000 lies inside the 60,000 ms item, and the returned state takes it as
        // its position.
        assertEquals(15_000L, holder.injectSeekPoints(state, prepared, StartAnchor(15_000L), false).playbackState.position)
        // An anchor at the end of the queue, or none, does not seek.
        assertEquals(5_000L, holder.injectSeekPoints(state, prepared, StartAnchor(60_000L), false).playbackState.position)
        // With no anchor, the state's own 5,000 ms position is kept.
        assertEquals(5_000L, holder.injectSeekPoints(state, prepared, null, false).playbackState.position)
        // With the last argument true, the position is 0 even though the same 15,000 anchor would
        // otherwise land.
        assertEquals(0L, holder.injectSeekPoints(state, prepared, StartAnchor(15_000L), true).playbackState.position)
    }

    /**
     * The item's 60,000 ms duration equals the track's. An anchor at 60,000 therefore sits exactly
     * at the end.
     */
    private fun model() = PlaybackModel(
        PlaybackMediaItem("course-1", null, null, 60_000L, null, null, null, emptyList(), AudioType.Track, "course-1", null, false, false),
        PlaybackSettings("course-1", 0L, BackgroundAudioSettings(false, 1f, 1f, emptyList(), 0, 0L, ""), true, true, false, 0, 1f, true, false, false),
    )

    /**
     * Builds a plain meditation track of 60,000 ms starting at 0. The test sets its position with
     * copy.
     */
    private fun track() = TrackPlaybackState(
        trackName = "course-1",
        trackUri = Uri.parse("https://127.0.0.1/course-1.m4a"),
        imageUri = null,
        thumbnailUri = null,
        duration = 60_000L,
        initialPosition = 0L,
        initialDuration = 60_000L,
        courseDetails = CourseDetails("course-1", false, ContentCategory.Meditation, false, false, false, isBookmarked = false, type = CourseId.Meditation),
        trackAnalyticsTitle = "course-1",
        source = TrackSource(IxriDor),
        deepLinkParams = null,
        isFinished = false,
        remoteUri = null,
        audioType = AudioType.Track,
        partialCourseDetail = null,
        audioId = "course-1",
        backgroundAudioDetails = BackgroundAudioDetails(),
        isExtendingSessionAvailable = false,
    )
}
