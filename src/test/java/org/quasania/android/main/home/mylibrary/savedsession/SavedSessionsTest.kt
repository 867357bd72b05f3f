/*
 * Drives the launched main activity under Robolectric against a backend process whose state file
 * sits in a per-test temporary folder, and checks that saving, renaming and removing a session
 * reach both the app's local stores and that backend. setUp starts the backend and AppHost,
 * creates and signs in an account and stores two courses before any activity exists. launch() then
 * builds the activity, and the helpers find the tab or dialog in front, tap by visible text and
 * poll with idleUntil until the screen or the stores catch up. Saved ids are read on two sides:
 * the local bookmarked-sessions observable and a UserContentInfoQuery run against the backend.
 * tearDown reads launched without an initialization check, so every test has to call launch().
 */
package org.quasania.android.main.home.mylibrary.savedsession

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.bookmark2.BookmarkModel
import app.bookmark2.BookmarkType
import app.bookmark2.GetBookmarkedSessions
import app.bookmark2.ModelBookmarkParams
import app.bookmark2.ToggleBookmark
import app.functions4.CourseDataStore
import app.globalactions.SaveToPlaylist
import app.graphql.UserContentInfoQuery
import app.navigation5.CompositeGlobalNavigator
import app.network3.ApolloWrapper
import kotlinx.coroutines.runBlocking
import app.source.NameChange
import app.source.RenameContentViewModel
import rename.SaveName
import app.source.ViewLoaded
import navhost.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.signIn
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.testCourse
import org.quasania.android.host.texts
import org.quasania.android.main.home.mylibrary.rename.RenameContentFragment
import org.quasania.android.main.savetoplaylist.PlaylistSessionType
import org.quasania.presentation.analytics.OtherNavigationSource
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The saved sessions: a session saved in the save-to-playlist sheet is listed on the saved sessions screen that
 * the My Library tab opens and is bookmarked on the backend stand-in; renamed or removed there (a row's content options
 * sheet), the change is stored.
 */
@RunWith(RobolectricTestRunner::class)
class SavedSessionsTest {
    /**
     * TemporaryFolder gives each test its own directory and deletes it afterwards, so the
     * backend's state file never carries over from one test to the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Started in setUp and stopped in tearDown; tests use it only through setUp's account.
     */
    private lateinit var stub: BackendStubProcess
    /**
     * Assigned only by launch(); tearDown and every helper read it.
     */
    private lateinit var launched: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // The backend keeps its state in a JSON file under the per-test folder.
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start()
        AppHost.start()
        // The account has to exist on the backend before signIn uses the same email and PIN on the
        // next line.
        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
        // blockingFirst subscribes and waits for the first emission, so both courses (c1 titled
        // Breathing, c2 titled Walking) are stored before a test launches the activity; the tests
        // look for these titles on screen.
        GlobalContext.get().get<CourseDataStore>().observeCourseList(
            listOf(testCourse("c1").copy(title = "Breathing"), testCourse("c2").copy(title = "Walking"))
        ).blockingFirst()
    }

    @After
    fun tearDown() {
        // The activity goes through its lifecycle first, while the backend and the Koin graph it
        // was built on are still running.
        launched.pause().stop().destroy()
        stub.stop()
        stopKoin()
    }

    private fun launch(): View {
        // Choreographer frames are paused before the activity is built; the screen then advances
        // only through the idleUntil polling.
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start, resume and visible in one call.
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The tab bar's NavController has no destination until its graph is set, and the helpers
        // need one.
        idleUntil { tabs().currentDestination != null }
        // The content root is what texts and click search for on-screen words.
        return launched.get().findViewById(android.R.id.content)!!
    }

    /**
     * Looked up on each call rather than kept, from the tab bar container inside the launched
     * activity.
     */
    private fun tabs(): NavController = hostFragment(R.id.nav_tabbar_container, launched.get())

    /**
     * Runs the backend query through the app's own Apollo client, keeps the entries whose user
     * info is bookmarked and returns their hashes; for example, c1 unbookmarked and c2 bookmarked
     * give ["c2"]. data!! throws when the response carries no data.
     */
    private fun backendSavedIds() = runBlocking {
        GlobalContext.get().get<ApolloWrapper>().apolloClient.query(UserContentInfoQuery()).execute()
    }.data!!.userContentInfo.map { it.userInfo }.filter { it.bookmarked }.map { it.hash }

    /**
     * The first emission of the local bookmarked sessions, mapped to content ids; it reflects the
     * device's store, not the backend.
     */
    private fun savedIds() = GlobalContext.get().get<GetBookmarkedSessions>().observe().blockingFirst().map { it.contentId() }

    /** The saved sessions screen, opened from its row on the My Library tab. */
    private fun openSavedSessions(root: View, shown: String) {
        // Waits for both the destination and the title [shown], so callers can assert on the
        // list's contents at once.
        tabs().navigate(R.id.my_library_nav_graph)
        idleUntil { "Saved sessions" in texts(root) }
        assertTrue(click(root, "Saved sessions"))
        idleUntil { tabs().currentDestination?.id == R.id.savedSessionFragment && shown in texts(root) }
    }

    @Test
    fun aSessionSavedInTheSaveSheetIsListedOnTheSavedSessionsScreen() {
        val root = launch()
        // Opens the save-to-playlist sheet for course c2 through the app's global navigator, the
        // same route the app uses.
        GlobalContext.get().get<CompositeGlobalNavigator>()
            .navigate(SaveToPlaylist("c2", PlaylistSessionType.Course, false, OtherNavigationSource))
        // The sheet is a dialog destination of the main nav host, so it is found among that
        // NavHostFragment's child fragments; single() fails if there is no dialog or more than
        // one.
        val main = hostFragment(R.id.nav_host_main_fragment, launched.get())
        idleUntil { main.currentDestination?.id == R.id.saveToPlaylistDialog }
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // Picks the Saved sessions entry in the sheet, then its save button, found by the string
        // resource's text.
        idleUntil { "Saved sessions" in texts(sheet.requireView()) }
        assertTrue(click(sheet.requireView(), "Saved sessions"))
        assertTrue(click(sheet.requireView(), launched.get().getString(R.string.save)))
        // Waits for the sheet to close back to the tab bar and for the local store to fill; the
        // exact check then shows only c2 was saved, not c1.
        idleUntil { main.currentDestination?.id == R.id.tabBarFragment && savedIds().isNotEmpty() }
        assertEquals(listOf("c2"), savedIds())
        // The backend is polled separately because its copy can arrive later than the local one.
        idleUntil { backendSavedIds().isNotEmpty() }
        assertEquals(listOf("c2"), backendSavedIds())

        openSavedSessions(root, "Walking")
        // Both courses are stored locally, but only the bookmarked one is listed.
        assertFalse("Breathing" in texts(root))
    }

    @Test
    fun aSavedSessionRenamedOrRemovedOnTheScreenIsStored() {
        // c1 is bookmarked before launch; blockingAwait waits for completion, so the screen loads
        // with it already saved.
        GlobalContext.get().get<ToggleBookmark>()
            .buildFlowFor(ModelBookmarkParams(BookmarkModel("c1", BookmarkType.Course), true)).blockingAwait()
        val root = launch()
        openSavedSessions(root, "Breathing")

        assertTrue(click(optionsSheet(root, "Breathing", "Rename"), "Rename"))
        // The rename is driven through the view model's events rather than by typing.
        val viewModel = renameViewModel()
        viewModel.handleEvent(NameChange("Evening breath"))
        // Waits for the name to be processed before SaveName, so the save acts on the new name;
        // the cast holds because renameViewModel waited for ViewLoaded.
        idleUntil { (viewModel.state.value as ViewLoaded).viewItem.processedName.text == "Evening breath" }
        viewModel.handleEvent(SaveName)
        // Saving closes the rename dialog back to the saved sessions screen, whose row then shows
        // the new name.
        idleUntil { tabs().currentDestination?.id == R.id.savedSessionFragment && "Evening breath" in texts(root) }
        // The new name is stored as the course's customName; single() fails unless exactly one
        // course has id c1.
        assertEquals("Evening breath", GlobalContext.get().get<CourseDataStore>().observeCourseById("c1").blockingFirst().single().customName)

        assertTrue(click(optionsSheet(root, "Evening breath", "Remove from my library"), "Remove from my library"))
        // Removal drops the row from the list, then the local store and the backend are each
        // checked for no saved ids.
        idleUntil { "Evening breath" !in texts(root) }
        assertEquals(emptyList<String>(), savedIds())
        idleUntil { backendSavedIds().isEmpty() }
        assertEquals(emptyList<String>(), backendSavedIds())
    }

    /** The content options sheet of the first row, opened by its more button, once it shows [title] and [option]. */
    private fun optionsSheet(root: View, title: String, option: String): View {
        // Opens the sheet through the More options button and waits until the main nav host shows
        // the content options dialog.
        assertTrue(click(root, "More options"))
        val main = hostFragment(R.id.nav_host_main_fragment, launched.get())
        idleUntil { main.currentDestination?.id == R.id.contentOptionsDialog }
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        // Waiting for both the title and the option confirms the sheet belongs to that session and
        // has loaded.
        idleUntil { texts(sheet).containsAll(listOf(title, option)) }
        return sheet
    }

    /** The view model of the rename dialog the saved sessions screen opened, once it shows the session. */
    private fun renameViewModel(): RenameContentViewModel {
        // Flattens the fragment tree depth-first, each parent before its children, so a fragment
        // nested at any depth is found.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        idleUntil { all(launched.get().supportFragmentManager.fragments).any { it is RenameContentFragment } }
        val screen = all(launched.get().supportFragmentManager.fragments).filterIsInstance<RenameContentFragment>().single()
        // On each poll the dialog window's texts are read, then the fragment's view model store is
        // checked for at least one entry.
        idleUntil { texts(screen.requireDialog().window!!.decorView); screen.viewModelStore.keys().isNotEmpty() }
        // as? skips any other view model in the store; single() fails unless exactly one
        // RenameContentViewModel is there.
        val viewModel = screen.viewModelStore.keys().mapNotNull { screen.viewModelStore[it] as? RenameContentViewModel }.single()
        idleUntil { viewModel.state.value is ViewLoaded }
        return viewModel
    }
}
