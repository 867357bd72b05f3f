/*
 * Checks the mapper that turns a TrackPlaybackState into a recently played record. The record
 * holds the content id and progress type, the progress in whole seconds, and the source id. The
 * mapper is built directly from its two mappers, without Koin. The cases are a partial-course clip
 * reached from up next, a self timer, a plain course played from another source, and an interlude,
 * which yields no record.
 */
package app.player2

import android.net.Uri
import app.backgroundaudio3.AudioType
import app.checkout.ContentType
import app.checkout.TrackSource
import app.course.details.BackgroundAudioDetails
import app.course.details.CourseDetails
import app.course.details.PartialCourseDetails
import app.course.details.SelfTimerDetails
import app.course4.ContentCategory
import app.course4.CourseId
import app.serialization.ProgressType
import app.upnext.mapping.ContentTypeMapper
import app.upnext.mapping.UpNextSourceMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.quasania.presentation.analytics.IxriDor
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import org.robolectric.RobolectricTestRunner

/** The recently played record the player saves for an interrupted or finished track. */
@RunWith(RobolectricTestRunner::class)
class TrackPlaybackStateMapperTest {
    /**
     * Both collaborators are plain instances, so the test needs no app graph.
     */
    private val mapper = TrackPlaybackStateMapper(ContentTypeMapper(), UpNextSourceMapper())

    @Test
    fun aClipFromUpNextIsRecordedUnderTheClipAtItsPlaceInTheCourse() {
        // The clip starts at 30,000 ms within the course, and the track's own position is 5,000
        // ms. The expected progress is 30,000 + 5,000 = 35,000 ms, recorded as 35 s.
        val clip = track("course-1", AudioType.Track).copy(
            position = 5_000L,
            partialCourseDetail = PartialCourseDetails("clip-7", "Clip", "course-1", 30_000L, 90_000L),
            source = TrackSource(UpNext("pointer-3", ContentType.Series)),
        )

        // The !! fails the test if the mapper returns null for this track.
        val record = mapper.map(clip)!!

        assertEquals("clip-7", record.contentId)
        assertEquals(ProgressType.CLIP, record.progressType)
        assertEquals(35, record.playbackProgressSeconds)
        // The source id is the pointer carried by the UpNext source.
        assertEquals("pointer-3", record.playbackSourceId)
    }

    @Test
    fun aSelfTimerIsRecordedUnderItsFixedIdAndACourseWithoutUpNextHasNoSource() {
        // The track is named "timer", but the record is expected under the fixed id SELFTIMER.
        // 42,000 ms gives 42 s.
        val timer = track("timer", AudioType.Track).copy(position = 42_000L, selfTimerDetails = SelfTimerDetails(isSelfTimer = true))
        // 12,999 ms is expected as 12 s, so the seconds are cut off rather than rounded.
        val course = track("course-2", AudioType.Track).copy(position = 12_999L)

        val timerRecord = mapper.map(timer)!!
        val courseRecord = mapper.map(course)!!

        assertEquals("SELFTIMER" to ProgressType.SELFTIMER, timerRecord.contentId to timerRecord.progressType)
        assertEquals(42, timerRecord.playbackProgressSeconds)
        assertEquals("course-2" to ProgressType.COURSE, courseRecord.contentId to courseRecord.progressType)
        assertEquals(12, courseRecord.playbackProgressSeconds)
        // A course played from the IxriDor source gets no playback source id.
        assertNull(courseRecord.playbackSourceId)
    }

    @Test
    fun anInterludeIsNotRecorded() {
        // An interlude maps to null, so nothing is recorded for it.
        assertNull(mapper.map(track("interlude", AudioType.Interlude)))
    }

    /**
     * Builds a 600,000 ms meditation track whose name, URI, course id and audio id all come from
     * the given id.
     */
    private fun track(id: String, type: AudioType) = TrackPlaybackState(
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
        audioType = type,
        partialCourseDetail = null,
        audioId = id,
        backgroundAudioDetails = BackgroundAudioDetails(),
        isExtendingSessionAvailable = false,
    )
}
