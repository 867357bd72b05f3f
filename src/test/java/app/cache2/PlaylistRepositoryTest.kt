/*
 * Tests the playlist RemoteSource that the app's Koin graph provides, using courses already
 * present in the CourseDataStore. setUp starts the host, seeds three courses (c1, c2, c3) so that
 * playlist sessions can resolve to stored courses, and only then takes the RemoteSource. Each test
 * inserts PlaylistBaseData built by the playlist helper and reads it back through a different
 * query: by id as a stream, by id as an Optional2 single, or as the full list. tearDown stops Koin
 * so the next test starts from a new graph.
 */
package app.cache2

import app.course3.CourseDataModel
import app.course3.DailyDetails
import app.functions4.CourseDataStore
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistSession
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import app.playlist2.TrackKind
import app.util.optional.Optional2
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the Android framework that AppHost needs to start.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryTest {
    /**
     * Assigned in setUp after the courses are seeded, so no test can reach it before the store
     * holds c1 to c3.
     */
    private lateinit var playlists: RemoteSource

    @Before
    fun setUp() {
        // Must run first, because every GlobalContext.get() below needs a started Koin context.
        AppHost.start()
        // blockingFirst waits for the first emission, so the three courses are in the store before
        // any playlist refers to them.
        GlobalContext.get().get<CourseDataStore>()
            .observeCourseList(listOf(course("c1", "Breathing"), course("c2", "Walking"), course("c3", "Sleeping")))
            .blockingFirst()
        // The type argument is inferred from the field, so this resolves RemoteSource.
        playlists = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        // Without this, the next test's AppHost.start would find a Koin context already running.
        stopKoin()
    }

    @Test
    fun aStoredPlaylistReadsBackWithItsCoursesInItsSessionsOrder() {
        playlists.insertPlaylists(listOf(playlist("p1", "c3", "c1"), playlist("p2", "c2"))).blockingAwait()

        // The filter skips emissions until p1 carries both sessions. The timeout turns a stall
        // into a failure after 5 s instead of a hang.
        val read = playlists.getPlaylistById("p1").filter { it.sessions.size == 2 }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        // The title comes from the helper's "Morning $id" pattern.
        assertEquals("Morning p1", read.title)
        // The sessions' order, not the courses' numbers.
        assertEquals(listOf("c3", "c1"), read.sessions.map { it.id })
        // The session is the stored CourseDataModel, so it carries the seeded title for c3 and not
        // just an id.
        assertEquals("Sleeping", (read.sessions[0] as CourseDataModel).title)
        // The cast to Success fails the test if p2 comes back Empty.
        assertEquals(listOf("c2"), (playlists.getPlaylist("p2").blockingGet() as Optional2.Success).value.sessions.map { it.id })
    }

    @Test
    fun anUpdateReplacesTheSessionsAndADeletedPlaylistIsGone() {
        playlists.insertPlaylists(listOf(playlist("p1", "c1", "c2", "c3"))).blockingAwait()
        // The update passes only c2, and the next line expects exactly that list, so sessions are
        // replaced, not merged.
        playlists.updatePlaylist(playlist("p1", "c2")).blockingAwait()
        assertEquals(listOf("c2"), (playlists.getPlaylist("p1").blockingGet() as Optional2.Success).value.sessions.map { it.id })

        // After the rename the sessions must be found under p9.
        playlists.updatePlaylistId("p1", "p9").blockingAwait()
        assertEquals(listOf("c2"), (playlists.getPlaylist("p9").blockingGet() as Optional2.Success).value.sessions.map { it.id })

        playlists.deletePlaylist("p9").blockingAwait()
        // A deleted id gives Optional2.Empty rather than an error.
        assertEquals(Optional2.Empty, playlists.getPlaylist("p9").blockingGet())
        // The list is empty, so nothing remains under p9 or under the old id p1.
        assertEquals(emptyList<Any>(), playlists.observePlaylistsWithItems().blockingFirst())
    }

    /**
     * Session positions follow the vararg order. For example, playlist("p1", "c3", "c1") gives c3
     * at position 0 and c1 at position 1.
     */
    private fun playlist(id: String, vararg courseIds: String) = PlaylistBaseData(
        id = id, clientId = "client-$id", title = "Morning $id", description = "", imageUri = null,
        createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(2_000), newUntil = null,
        sessions = courseIds.mapIndexed { i, course -> PlaylistSession(course, id, TrackKind.Course, i) }, type = PlaylistType.User
    )

    /**
     * number is the id without its first character, so "c3" gives 3. An id that is not one letter
     * followed by digits makes toInt throw.
     */
    private fun course(id: String, title: String) = CourseDataModel(
        title = title, subtitle = null, isFree = true, isAvailable = true, imageUri = null, headImageUri = null,
        isBookmarked = false, trackUri = "https://cdn.example/$id.mp3", hlsTrackUri = null, isMoment = false,
        number = id.drop(1).toInt(), isExtendingSessionAvailable = false, extensionPositionInMillis = 0, thumbnail = null,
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
}
