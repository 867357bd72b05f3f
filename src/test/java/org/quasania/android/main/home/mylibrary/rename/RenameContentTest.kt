/*
 * Each test starts AppHost, seeds course c1 titled Walking and launches MainActivity, then opens a
 * rename dialog through CompositeGlobalNavigator: Rename over playlist p1's lander, or
 * SetCustomName over the tab bar. shownViewModel finds that dialog among all fragments, nested
 * ones included, and returns its RenameContentViewModel once loaded. The tests send NameChange and
 * then SaveName or CancelRename straight to the view model. They then check where navigation lands
 * and which name is listed or stored.
 */
package org.quasania.android.main.home.mylibrary.rename

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.functions4.CourseDataStore
import app.globalactions.Playlist
import app.navigation5.CompositeGlobalNavigator
import app.globalactions.Rename
import app.globalactions.SetCustomName
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistSession
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import app.playlist2.TrackKind
import app.source.NameChange
import app.source.RenameContentViewModel
import app.source.ViewLoaded
import kotlinx.datetime.Instant
import navhost.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.testCourse
import org.quasania.android.host.texts
import org.quasania.android.host.keepSession
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.quasania.android.main.home.mylibrary.newbookmark.SetCustomNameFragment
import rename.CancelRename
import rename.SaveName

/** The rename screen, opened over a playlist's lander in the launched app: the name it saves is what the lander lists. */
@RunWith(RobolectricTestRunner::class)
class RenameContentTest {
    @After
    fun tearDown() {
        // Clears the global Koin context so the other test can start its own graph.
        stopKoin()
    }

    @Test
    fun aSavedNameIsListedInsteadOfTheTitleAndABlankOneGivesTheTitleBack() {
        AppHost.start()
        val koin = GlobalContext.get()
        koin.get<CourseDataStore>().observeCourseList(listOf(testCourse("c1").copy(title = "Walking"))).blockingFirst()
        // p1 holds only c1, so the lander's one session row shows either the title or the custom
        // name.
        koin.get<RemoteSource>().insertPlaylists(listOf(
            PlaylistBaseData(
                id = "p1", clientId = "client-p1", title = "Morning", description = "", imageUri = null,
                createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(2_000), newUntil = null,
                sessions = listOf(PlaylistSession("c1", "p1", TrackKind.Course, 0)), type = PlaylistType.User,
            )
        )).blockingAwait()
        ShadowChoreographer.setPaused(true)
        keepSession()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        idleUntil { tabs.currentDestination != null }
        // Playlist("p1", false) through the app's navigator opens p1's lander in the tab host;
        // Walking showing means its row is there.
        koin.get<CompositeGlobalNavigator>().navigate(Playlist("p1", false))
        idleUntil { "Walking" in texts(root) }

        rename(launched.get(), tabs, "My walk")
        idleUntil { "My walk" in texts(root) }
        assertTrue("My walk" in texts(root))
        // Walking being gone shows the custom name replaces the title rather than being added
        // beside it.
        assertFalse("Walking" in texts(root))

        // A blank name stores none: the session is listed under its title again.
        rename(launched.get(), tabs, "   ")
        idleUntil { "Walking" in texts(root) }
        assertTrue("Walking" in texts(root))
        launched.pause().stop().destroy()
    }

    /** Opens the rename screen over the lander through the app's navigator, types [name] and saves; the screen closes. */
    private fun rename(activity: MainActivity, tabs: NavController, name: String) {
        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(Rename("c1", RenameContentFinishBehavior.Nothing))
        val viewModel = shownViewModel<RenameContentFragment>(activity)
        // Opened over a lander, the dismiss action reads Cancel; the SetCustomName test expects
        // Skip.
        assertEquals("Cancel", viewModel.loaded().cancelAction)

        viewModel.handleEvent(NameChange(name))
        // Waiting until the state holds the typed name means SaveName acts on it; for "   " the
        // state keeps the spaces as typed.
        idleUntil { viewModel.loaded().processedName.text == name }
        viewModel.handleEvent(SaveName)
        // After saving, the tab host is back on the lander, where the new name is then looked for.
        idleUntil { tabs.currentDestination?.id == R.id.playlistFragment }
        assertEquals(R.id.playlistFragment, tabs.currentDestination?.id)
    }

    @Test
    fun theCustomNameScreenOpensOverTheTabBarAndItsSkipStoresNothing() {
        AppHost.start()
        val koin = GlobalContext.get()
        koin.get<CourseDataStore>().observeCourseList(listOf(testCourse("c1").copy(title = "Walking"))).blockingFirst()
        ShadowChoreographer.setPaused(true)
        keepSession()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = hostFragment(R.id.nav_host_main_fragment, launched.get())
        // The main host must reach tabBarFragment before the dialog is opened over it.
        idleUntil { main.currentDestination?.id == R.id.tabBarFragment }

        koin.get<CompositeGlobalNavigator>().navigate(SetCustomName("c1", RenameContentFinishBehavior.Nothing))
        val viewModel = shownViewModel<SetCustomNameFragment>(launched.get())
        // Opened from the player's side, the dismiss button skips.
        assertEquals("Skip", viewModel.loaded().cancelAction)
        viewModel.handleEvent(NameChange("My walk"))
        idleUntil { viewModel.loaded().processedName.text == "My walk" }
        // Cancelling here is the skip: the typed name must not be stored.
        viewModel.handleEvent(CancelRename)
        idleUntil { main.currentDestination?.id == R.id.tabBarFragment }
        assertEquals(R.id.tabBarFragment, main.currentDestination?.id)
        // observeCourseById must emit a list with exactly one course, and its customName stays
        // null after skipping.
        assertEquals(null, koin.get<CourseDataStore>().observeCourseById("c1").blockingFirst().single().customName)
        launched.pause().stop().destroy()
    }

    /** The view model of the rename dialog [T] once it shows the course; its content is composed in the dialog's window. */
    private inline fun <reified T : DialogFragment> shownViewModel(activity: MainActivity): RenameContentViewModel {
        // all() is needed because the dialog may sit in a host fragment's child manager rather
        // than the activity's own.
        idleUntil { all(activity.supportFragmentManager.fragments).any { it is T } }
        val screen = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().single()
        // Each poll reads the dialog window's decor view, then checks whether a view model has
        // been created.
        idleUntil { texts(screen.requireDialog().window!!.decorView); screen.viewModelStore.keys().isNotEmpty() }
        // The safe cast skips any other view model in the store; single() demands exactly one
        // RenameContentViewModel.
        val viewModel = screen.viewModelStore.keys().mapNotNull { screen.viewModelStore[it] as? RenameContentViewModel }.single()
        idleUntil { viewModel.state.value is ViewLoaded }
        // The title is built from the course's title, so c1 gives Rename Walking.
        assertEquals("Rename Walking", viewModel.loaded().title)
        return viewModel
    }

    /**
     * Depth first, each fragment comes before its children, e.g. a host followed by the fragments
     * in its child manager.
     */
    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /**
     * Throws unless the state is already ViewLoaded, which shownViewModel waits for before
     * returning.
     */
    private fun RenameContentViewModel.loaded() = (state.value as ViewLoaded).viewItem
}
