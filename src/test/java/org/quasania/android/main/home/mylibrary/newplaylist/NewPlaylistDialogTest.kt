/*
 * Signs a fresh account in against BackendStub before each test, then builds navigation by hand: a
 * NavController with fragment and dialog navigators inflates nav_graph_main only to check that the
 * tab bar's action leads to NewPlaylistDialog. The dialog itself is then shown directly with the
 * action's arguments. Tests drive the NewPlaylistViewModel taken from the dialog's ViewModelStore
 * rather than its views, and check results in two places: the on-device RemoteSource and the
 * backend's PlaylistRepository.
 */
package org.quasania.android.main.home.mylibrary.newplaylist

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.navigation7.TabBarToNewPlaylistDialogAction
import app.playlist2.PlaylistBaseData
import app.playlist2.RemoteSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import playlist.dialog.NewPlaylistViewModel
import playlist.dialog.ViewLoaded

/** The new-playlist dialog as the tab bar opens it (nav_graph_main), over the local store and stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class NewPlaylistDialogTest {
    @get:Rule
    val backend = BackendStub()

    private lateinit var stub: BackendStubProcess

    @Before
    fun setUp() {
        // The stub is started before AppHost.start, and the account must exist on it before signIn
        // uses the same email and PIN.
        stub = backend.start()
        AppHost.start()
        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
    }

    /** The dialog the tab bar's action opens, shown with that action's arguments. */
    private fun openFromTabBar(action: TabBarToNewPlaylistDialogAction): Pair<NewPlaylistDialog, NewPlaylistViewModel> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navController = NavController(activity).apply {
            // Both navigators are registered because the graph holds fragment and dialog
            // destinations; inflating it without them fails on their node types.
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_main)
        // getPosition() is passed as the action id; the cast below fails if the action's target is
        // not a dialog destination.
        val destination = graph.findNode(graph.getAction(action.getPosition())!!.destinationId)
        assertEquals(NewPlaylistDialog::class.java.name, (destination as DialogFragmentNavigator.Destination).className)

        // The dialog is not navigated to, so the class check above is the only link between this
        // test and the graph.
        val dialog = NewPlaylistDialog().apply { arguments = action.arguments }
        dialog.show(activity.supportFragmentManager, "new_playlist")
        // A key in the store means the dialog has created its view model; single() below fails if
        // there is none or more than one NewPlaylistViewModel.
        idleUntil { dialog.viewModelStore.keys().isNotEmpty() }
        val viewModel = dialog.viewModelStore.keys().map { dialog.viewModelStore[it] }.filterIsInstance<NewPlaylistViewModel>().single()
        return dialog to viewModel
    }

    @Test
    fun aPlaylistMadeInTheDialogIsStoredAndOnTheBackendWithItsSessionUnderTheAssignedId() {
        val (dialog, viewModel) = openFromTabBar(TabBarToNewPlaylistDialogAction("course-1", PlaylistSessionType.Course, false, false))
        // The dialog starts with empty fields and Save off.
        val loaded = viewModel.state.value as ViewLoaded
        // Comparing pairs checks the session id taken from the arguments and the Save flag in one
        // assertion.
        assertEquals("course-1" to false, loaded.sessionId to loaded.viewItem.isSaveEnabled)

        // Saving is what closes the dialog, which is why the next wait is on isAdded.
        viewModel.onSaveClicked("Morning", "calm")

        idleUntil { !dialog.isAdded }
        // single() requires the backend to hold exactly one playlist for the account.
        val remote = runBlocking { GlobalContext.get().get<app.mapping2.PlaylistRepository>().loadUserPlaylists() }.single()
        assertEquals("Morning" to "calm", remote.title to remote.description)
        assertEquals(listOf("course-1"), remote.sessions.map { it.sessionId })
        // The stored playlist took the id the backend gave it.
        val stored = GlobalContext.get().get<RemoteSource>().observePlaylists()
            .filter { list -> list.any { it.id == remote.id } }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        // Only one stored playlist is expected, titled as saved.
        assertEquals(listOf("Morning"), stored.map { it.title })
    }

    @Test
    fun saveFollowsTheTitleAndClosingDismissesWithoutMakingAPlaylist() {
        // An empty session id is enough here, since this test only checks the title rules and
        // dismissal.
        val (dialog, viewModel) = openFromTabBar(TabBarToNewPlaylistDialogAction("", PlaylistSessionType.Course, false, false))
        // Calling it with a string feeds that text to the view model as field 0, which this test
        // treats as the title.
        val editTitle = app.playlist.ui.PlaylistEditCallback(viewModel, 0)
        editTitle("Evening")
        idleUntil { (viewModel.state.value as ViewLoaded).viewItem.isSaveEnabled }
        // A title of only spaces counts as empty, so Save turns off again.
        editTitle("   ")
        idleUntil { !(viewModel.state.value as ViewLoaded).viewItem.isSaveEnabled }
        // A title past its 50 characters keeps Save off.
        editTitle("x".repeat(51))
        // Waiting for the 51-character title to reach the state first means the Save check reads
        // the state after the edit, not before it.
        idleUntil { (viewModel.state.value as ViewLoaded).viewItem.title.text.length == 51 }
        assertFalse((viewModel.state.value as ViewLoaded).viewItem.isSaveEnabled)

        viewModel.onDismissClicked()
        idleUntil { !dialog.isAdded }
        // Dismissing leaves both the device store and the backend without any playlist.
        assertTrue(GlobalContext.get().get<RemoteSource>().observePlaylists().blockingFirst().isEmpty())
        assertTrue(runBlocking { GlobalContext.get().get<app.mapping2.PlaylistRepository>().loadUserPlaylists() }.isEmpty())
    }
}
