/*
 * Tests PlaybackRecorder as the Koin graph builds it. setUp starts AppHost and takes the recorder,
 * and tearDown stops Koin. Most tests pass testTrack(id, positionMillis) to saveProgress and then
 * read the result back from the progress repository, PlaybackHistoryDao, PrileRaRepository or
 * CourseDataStore. The last test calls the recorder's mapper and progress update directly to check
 * how the position is stored.
 */
package app.course.details

import app.checkout.ContentType
import app.checkout.TrackSource
import app.functions4.CourseDataStore
import app.lambdas3.UserProgressRepository
import app.repository.PrileRaRepository
import app.serialization.AddRecentlyPlayedModel
import dao.PlaybackHistoryDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.testCourse
import org.quasania.android.host.testTrack
import org.quasania.presentation.analytics.UpNext
import org.robolectric.RobolectricTestRunner

/** A playback the player records: the user's progress, the recently played history and the playlist pointer. */
@RunWith(RobolectricTestRunner::class)
class PlaybackRecorderTest {
    /**
     * Taken from Koin in setUp, after AppHost has started.
     */
    private lateinit var recorder: PlaybackRecorder

    @Before
    fun setUp() {
        AppHost.start()
        recorder = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aRecordedPlaybackIsTheUsersProgressAndTodaysHistoryEntry() {
        recorder.saveProgress(testTrack("course-2", 12_999L)).blockingAwait(5, TimeUnit.SECONDS)

        val progress = GlobalContext.get().get<UserProgressRepository>().observeUserProgress()
            .timeout(5, TimeUnit.SECONDS).blockingFirst()
        // A position of 12_999 ms is recorded as 12 seconds, so the value is truncated, not
        // rounded.
        assertEquals("course-2" to 12, progress.contentId to progress.durationSeconds)
        // DISTANT_PAST as the lower bound accepts an entry of any age. The !! fails the test if no
        // entry exists.
        val history = runBlocking { GlobalContext.get().get<PlaybackHistoryDao>().findLatestSince("course-2", Instant.DISTANT_PAST) }!!
        assertTrue(history.id.startsWith("temp_"))
        // The first playback gives a total of 12 seconds over one session.
        assertEquals(12 to 1, history.totalDurationSeconds to history.totalSessions)
        assertFalse(history.isSynchronized)
    }

    @Test
    fun aSecondPlaybackTheSameDayAddsToThatDaysEntry() {
        recorder.saveProgress(testTrack("course-2", 12_999L)).blockingAwait(5, TimeUnit.SECONDS)
        recorder.saveProgress(testTrack("course-2", 30_000L)).blockingAwait(5, TimeUnit.SECONDS)

        val history = runBlocking { GlobalContext.get().get<PlaybackHistoryDao>().findLatestSince("course-2", Instant.DISTANT_PAST) }!!
        // The two playbacks add up to 12 + 30 = 42 seconds in two sessions on one entry, not two
        // entries.
        assertEquals(42 to 2, history.totalDurationSeconds to history.totalSessions)
    }

    @Test
    fun aPlaybackFromUpNextPointsItsPlaylistAtTheSession() {
        // The source names playlist-1 as an up-next playlist, which is what links this playback to
        // a pointer.
        val fromUpNext = testTrack("course-3", 5_000L).copy(source = TrackSource(UpNext("playlist-1", ContentType.Playlist)))

        recorder.saveProgress(fromUpNext).blockingAwait(5, TimeUnit.SECONDS)

        val pointers = GlobalContext.get().get<PrileRaRepository>().getUpNextPointers().timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("playlist-1" to "course-3"), pointers.map { it.parentId to it.currentSessionId })
    }

    @Test
    fun aListenStoppedAtTheReadThresholdFinishesItsCourse() {
        val store = GlobalContext.get().get<CourseDataStore>()
        // The course must be stored before playback so there is a course row for the recorder to
        // mark.
        store.observeCourseList(listOf(testCourse("c1"))).blockingFirst()

        // 30 s before the end of a 10-minute track: the read threshold itself.
        recorder.saveProgress(testTrack("c1", 570_000L)).blockingAwait(5, TimeUnit.SECONDS)

        val course = store.getCourseById("c1").timeout(5, TimeUnit.SECONDS).blockingGet()
        // At the threshold the course is finished and its playback position is reset to 0.
        assertEquals(true to 0L, course.isFinished to course.playbackPositionInMillis)
    }

    @Test
    fun thePlaybackPositionIsReadBackWithTheCourseInMilliseconds() {
        val store = GlobalContext.get().get<CourseDataStore>()
        store.observeCourseList(listOf(testCourse("c1"))).blockingFirst()
        // The mapper is called directly to build the model that saveProgress would otherwise
        // build.
        val model = recorder.addRecentlyPlayedDomainMapper.map(testTrack("c1", 90_500L)) as AddRecentlyPlayedModel

        // This runs only the progress update, without the other recording steps.
        recorder.updatePlaybackProgress.buildFlowFor(model).blockingAwait(5, TimeUnit.SECONDS)

        val course = store.getCourseById("c1").timeout(5, TimeUnit.SECONDS).blockingGet()
        // The database keeps milliseconds.
        assertEquals(
            90_000L to model.finishedAt.toEpochMilliseconds(),
            course.playbackPositionInMillis to course.lastTimeListenedAt?.toEpochMilliseconds()
        )
    }
}
