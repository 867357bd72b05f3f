/*
 * Before each test a fresh account is signed in against BackendStub, three courses are put in
 * CourseDataStore, and a playlist "Morning" holding c1 then c3 is created through the repository,
 * whose returned id is kept for later reads. MainActivity is then launched with the Choreographer
 * paused. openLander reaches the lander through the My Library tab, and openSaveToPlaylistSheet
 * opens the save sheet for c2 through the global navigator. Each test clicks through the UI and
 * then compares the session order in three places: on screen, in RemoteSource and on the backend.
 */
package org.quasania.android.main.home.mylibrary.playlist

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.functions4.CourseDataStore
import app.globalactions.SaveToPlaylist
import app.markers4.AudioDownloadRepository
import app.navigation5.CompositeGlobalNavigator
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistRepository
import app.playlist2.PlaylistSession
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import app.playlist2.TrackKind
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import navhost.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.selectables
import org.quasania.android.host.signIn
import org.quasania.android.host.testCourse
import org.quasania.android.host.texts
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import org.quasania.presentation.analytics.OtherNavigationSource
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Saving a session to a playlist (the save-to-playlist sheet PlaylistNavigator opens) and editing a playlist
 * (the editor the lander's edit button opens), each stored on the device and the backend stand-in and shown on
 * the lander.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistEditingTest {
    @get:Rule
    val backend = BackendStub()

    private lateinit var stub: BackendStubProcess
    private lateinit var launched: ActivityController<MainActivity>
    /**
     * Holds the id createPlaylist returned, not the local-p1 passed in; storedSessions reads the
     * playlist under this id.
     */
    private lateinit var playlistId: String

    @Before
    fun setUp() {
        stub = backend.start()
        AppHost.start()
        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
        val koin = GlobalContext.get()
        // blockingFirst waits for the first emission, so the course titles are in place before the
        // lander needs them.
        koin.get<CourseDataStore>().observeCourseList(
            listOf(testCourse("c1").copy(title = "Breathing"), testCourse("c2").copy(title = "Walking"), testCourse("c3").copy(title = "Resting"))
        ).blockingFirst()
        // The AudioDownloadRepository binding is cast to PlaylistRepository to reach
        // createPlaylist; the cast fails if the binding does not implement it.
        val created = (koin.get<AudioDownloadRepository>() as PlaylistRepository).createPlaylist(
            PlaylistBaseData(
                id = "local-p1", clientId = "client-p1", title = "Morning", description = "Before work", imageUri = null,
                createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(2_000), newUntil = null,
                sessions = listOf(PlaylistSession("c1", "local-p1", TrackKind.Course, 0), PlaylistSession("c3", "local-p1", TrackKind.Course, 1)),
                type = PlaylistType.User,
            )
        ).blockingFirst()
        playlistId = created.id
        // The Choreographer is paused before setup, so MainActivity's first frames are already
        // under it.
        ShadowChoreographer.setPaused(true)
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // Every test's activity goes through pause, stop and destroy.
        launched.pause().stop().destroy()
    }

    /**
     * Read anew on each call from the launched activity's main host.
     */
    private fun mainNav(): NavController = hostFragment(R.id.nav_host_main_fragment, launched.get())

    /** The lander of the stored playlist, opened from the My Library tab; its root view. */
    private fun openLander(): View {
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        // Navigating waits until the tab host has a current destination, that is, until its graph
        // is set.
        idleUntil { tabs.currentDestination != null }
        tabs.navigate(R.id.my_library_nav_graph)
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        idleUntil { "Morning" in texts(root) }
        assertTrue(click(root, "Morning"))
        // Both the destination and a session title are awaited, so the lander has loaded its
        // sessions and not merely opened.
        idleUntil { tabs.currentDestination?.id == R.id.playlistFragment && "Breathing" in texts(root) }
        return root
    }

    /**
     * Keeps only the three course titles, in the order texts returns them, which the tests take as
     * screen order.
     */
    private fun sessionsShown(root: View) = texts(root).filter { it in setOf("Breathing", "Walking", "Resting") }

    /**
     * The result must be a Success holding PlaylistData, or the casts throw; session ids come back
     * in stored order.
     */
    private fun storedSessions() = GlobalContext.get().get<RemoteSource>().getPlaylist(playlistId).blockingGet()
        .let { ((it as app.util.optional.Success<*>).value as app.playlist2.PlaylistData).sessions.map { session -> session.id } }

    /**
     * single() requires the backend account to hold exactly one playlist.
     */
    private fun backendSessions() = runBlocking { GlobalContext.get().get<app.mapping2.PlaylistRepository>().loadUserPlaylists() }
        .single().sessions.map { it.sessionId }

    /** The save-to-playlist sheet for session c2, opened as PlaylistNavigator opens it over the tab bar. */
    private fun openSaveToPlaylistSheet(): DialogFragment {
        // The sheet is opened for c2, the one course not in the playlist.
        GlobalContext.get().get<CompositeGlobalNavigator>()
            .navigate(SaveToPlaylist("c2", PlaylistSessionType.Course, false, OtherNavigationSource))
        idleUntil { mainNav().currentDestination?.id == R.id.saveToPlaylistDialog }
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // The sheet is found as the only DialogFragment among the main host's child fragments.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // "Morning" in the sheet means its list of playlists has loaded.
        idleUntil { "Morning" in texts(sheet.requireView()) }
        return sheet
    }

    @Test
    fun aSessionSavedToAPlaylistInTheSheetIsStoredAndShownOnTheLanderAndTakenOutWhenUnchecked() {
        val root = openLander()
        val sheet = openSaveToPlaylistSheet()
        // Clicking the playlist's row selects it; nothing is written until Save is clicked.
        assertTrue(click(sheet.requireView(), "Morning"))
        assertTrue(click(sheet.requireView(), launched.get().getString(R.string.save)))
        // Back on tabBarFragment, the wait also needs Walking, c2's title, to appear on the lander
        // below.
        idleUntil { mainNav().currentDestination?.id == R.id.tabBarFragment && "Walking" in texts(root) }

        // Added at the end of the playlist, on the device and on the backend.
        assertEquals(listOf("c1", "c3", "c2"), storedSessions())
        assertEquals(listOf("c1", "c3", "c2"), backendSessions())
        // On screen c1, c3, c2 read Breathing, Resting, Walking.
        assertEquals(listOf("Breathing", "Resting", "Walking"), sessionsShown(root))

        // Opened again, the playlist is checked; unchecked and saved, it no longer holds the session.
        val again = openSaveToPlaylistSheet()
        // The sheet has two selectable nodes and only the second, taken to be Morning's row, is
        // selected.
        assertEquals(listOf(false, true), selectables(again.requireView()).map { it.config[SemanticsProperties.Selected] })
        assertTrue(click(again.requireView(), "Morning"))
        assertTrue(click(again.requireView(), launched.get().getString(R.string.save)))
        // The lander must drop Walking again before the stores are read.
        idleUntil { mainNav().currentDestination?.id == R.id.tabBarFragment && "Walking" !in texts(root) }
        assertEquals(listOf("c1", "c3"), storedSessions())
        assertEquals(listOf("c1", "c3"), backendSessions())
    }

    @Test
    fun aPlaylistEditedFromItsLanderKeepsItsChangesOnlyWhenSaved() {
        val root = openLander()
        // The lander's edit button takes the main host to dalroZoFragment.
        assertTrue(click(root, launched.get().getString(R.string.playlist_edit)))
        idleUntil { mainNav().currentDestination?.id == R.id.dalroZoFragment && "Resting" in texts(root) }
        // Closing leaves the playlist as it was.
        assertTrue(click(root, launched.get().getString(R.string.playlist_edit_move_up)))
        assertTrue(click(root, launched.get().getString(R.string.close)))
        idleUntil { mainNav().currentDestination?.id == R.id.tabBarFragment }
        // Still c1 then c3, so Close stored nothing.
        assertEquals(listOf("c1", "c3"), storedSessions())

        assertTrue(click(root, launched.get().getString(R.string.playlist_edit)))
        idleUntil { mainNav().currentDestination?.id == R.id.dalroZoFragment && "Resting" in texts(root) }
        // Resting moves above Breathing, so the first row's Remove takes Resting out.
        assertTrue(click(root, launched.get().getString(R.string.playlist_edit_move_up)))
        // The move is awaited on screen before Remove, so Remove acts on the reordered first row.
        idleUntil { sessionsShown(root) == listOf("Resting", "Breathing") }
        assertTrue(click(root, launched.get().getString(R.string.playlist_edit_remove)))
        idleUntil { sessionsShown(root) == listOf("Breathing") }
        // Only Save writes the edits; the stores then hold c1 alone.
        assertTrue(click(root, launched.get().getString(R.string.save)))
        idleUntil { mainNav().currentDestination?.id == R.id.tabBarFragment && sessionsShown(root) == listOf("Breathing") }

        assertEquals(listOf("c1"), storedSessions())
        assertEquals(listOf("c1"), backendSessions())
    }

    @Test
    fun newPlaylistInTheSheetOpensTheNewPlaylistDialogForTheSession() {
        // This test never opens the lander; it only waits until the tab host has its graph.
        idleUntil { hostFragment(R.id.nav_tabbar_container, launched.get()).currentDestination != null }
        val sheet = openSaveToPlaylistSheet()
        // The sheet's new-playlist button leads to the new-playlist dialog destination.
        assertTrue(click(sheet.requireView(), launched.get().getString(R.string.playlist_new)))
        idleUntil { mainNav().currentDestination?.id == R.id.newPlaylistDialog }
        assertEquals(R.id.newPlaylistDialog, mainNav().currentDestination?.id)
        // The new-playlist destination receives c2, the session the sheet was opened for, as
        // sessionId.
        assertEquals("c2", mainNav().currentBackStackEntry?.arguments?.getString("sessionId"))
    }
}
