/*
 * Starts AppHost with no BackendStub, seeds two courses in CourseDataStore and writes playlist p1
 * straight into RemoteSource, with c2 at position 0 and c1 at position 1. MainActivity is then
 * launched, its tab host is sent to My Library, and the playlist's title is clicked. The lander's
 * texts must list the sessions in position order, Walking before Breathing, not in the order the
 * courses were seeded. tearDown stops Koin so the next test starts from an empty global context.
 */
package org.quasania.android.main.home.mylibrary.playlist

import android.view.View
import app.functions4.CourseDataStore
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistSession
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import app.playlist2.TrackKind
import kotlinx.datetime.Instant
import navhost.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.testCourse
import org.quasania.android.host.texts
import org.quasania.android.host.keepSession
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The playlist lander, opened from the My Library tab of the launched app through the content router. */
@RunWith(RobolectricTestRunner::class)
class PlaylistLanderTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPlaylistPickedInTheLibraryOpensItsLanderWithItsSessionsInOrder() {
        AppHost.start()
        val koin = GlobalContext.get()
        koin.get<CourseDataStore>()
            .observeCourseList(listOf(testCourse("c1").copy(title = "Breathing"), testCourse("c2").copy(title = "Walking")))
            .blockingFirst()
        // The playlist goes straight into the local store; each PlaylistSession's last argument is
        // its position, so c2 comes first.
        koin.get<RemoteSource>().insertPlaylists(listOf(
            PlaylistBaseData(
                id = "p1", clientId = "client-p1", title = "Morning", description = "Before work", imageUri = null,
                createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(2_000), newUntil = null,
                sessions = listOf(PlaylistSession("c2", "p1", TrackKind.Course, 0), PlaylistSession("c1", "p1", TrackKind.Course, 1)),
                type = PlaylistType.User,
            )
        )).blockingAwait()

        ShadowChoreographer.setPaused(true)
        keepSession()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        // The tab host must have its graph before it is told to navigate.
        idleUntil { tabs.currentDestination != null }
        tabs.navigate(R.id.my_library_nav_graph)
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        idleUntil { "Morning" in texts(root) }

        assertTrue(click(root, "Morning"))
        // Waiting for a session title too means the lander has loaded its rows, not only its
        // destination.
        idleUntil { tabs.currentDestination?.id == R.id.playlistFragment && "Breathing" in texts(root) }
        assertEquals(R.id.playlistFragment, tabs.currentDestination?.id)
        // The title, the description, then the sessions in the playlist's order.
        val shown = texts(root)
        // Filtering to the four expected strings and keeping the last four drops any earlier
        // matches in the view tree, so only the lander's title, description and rows in order are
        // compared.
        assertEquals(listOf("Morning", "Before work", "Walking", "Breathing"), shown.filter { it in setOf("Morning", "Before work", "Breathing", "Walking") }.takeLast(4))
        launched.pause().stop().destroy()
    }
}
