package org.quasania.android.main.home.mylibrary.rename

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.functions4.CourseDataStore
import app.globalactions.Playlist
import app.navigation5.CompositeGlobalNavigator
import app.playlist.ActionPlaylistLanderFragmentToRenameBookmarkFragment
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
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import rename.SaveName

/** The rename screen, opened over a playlist's lander in the launched app: the name it saves is what the lander lists. */
@RunWith(RobolectricTestRunner::class)
class RenameContentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSavedNameIsListedInsteadOfTheTitleAndABlankOneGivesTheTitleBack() {
        AppHost.start()
        val koin = GlobalContext.get()
        koin.get<CourseDataStore>().observeCourseList(listOf(testCourse("c1").copy(title = "Walking"))).blockingFirst()
        koin.get<RemoteSource>().insertPlaylists(listOf(
            PlaylistBaseData(
                id = "p1", clientId = "client-p1", title = "Morning", description = "", imageUri = null,
                createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(2_000), newUntil = null,
                sessions = listOf(PlaylistSession("c1", "p1", TrackKind.Course, 0)), type = PlaylistType.User,
            )
        )).blockingAwait()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        idleUntil { tabs.currentDestination != null }
        koin.get<CompositeGlobalNavigator>().navigate(Playlist("p1", false))
        idleUntil { "Walking" in texts(root) }

        rename(launched.get(), tabs, "My walk")
        idleUntil { "My walk" in texts(root) }
        assertTrue("My walk" in texts(root))
        assertFalse("Walking" in texts(root))

        // A blank name stores none: the session is listed under its title again.
        rename(launched.get(), tabs, "   ")
        idleUntil { "Walking" in texts(root) }
        assertTrue("Walking" in texts(root))
        launched.pause().stop().destroy()
    }

    /** Opens the rename screen from the lander by its action, types [name] and saves; the screen closes. */
    private fun rename(activity: MainActivity, tabs: NavController, name: String) {
        val action = ActionPlaylistLanderFragmentToRenameBookmarkFragment("c1", RenameContentFinishBehavior.Nothing)
        tabs.navigate(action.getPosition(), action.arguments)
        idleUntil { renameScreen(activity) != null }
        val screen = renameScreen(activity)!!
        // Its content is composed in the dialog's window.
        idleUntil { texts(screen.requireDialog().window!!.decorView); screen.viewModelStore.keys().isNotEmpty() }
        val viewModel = screen.viewModelStore.keys().mapNotNull { screen.viewModelStore[it] as? RenameContentViewModel }.single()
        idleUntil { viewModel.state.value is ViewLoaded }
        assertEquals("Rename Walking", (viewModel.state.value as ViewLoaded).viewItem.title)

        viewModel.handleEvent(NameChange(name))
        idleUntil { (viewModel.state.value as ViewLoaded).viewItem.processedName.text == name }
        viewModel.handleEvent(SaveName)
        idleUntil { tabs.currentDestination?.id == R.id.playlistLanderFragment }
        assertEquals(R.id.playlistLanderFragment, tabs.currentDestination?.id)
    }

    private fun renameScreen(activity: MainActivity): RenameContentFragment? {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments).filterIsInstance<RenameContentFragment>().firstOrNull()
    }
}
