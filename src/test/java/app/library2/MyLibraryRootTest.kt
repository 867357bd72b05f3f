/*
 * Tests the My Library tab over playlists stored through RemoteSource. The first test opens
 * MyLibraryRootFragment in a bare FragmentActivity, builds the tab's view model from a fresh Koin
 * scope, and checks the title order and that a picked sort option is still applied by a new view
 * model. The second calls MyLibraryRootViewModel.toViewItem directly on two content items to check
 * each sort rule, including the fallback for an option it doesn't know.
 */
package app.library2

import androidx.fragment.app.FragmentActivity
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import app.sorting2.SortingOptionViewItem
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.main.home.mylibrary.root.MyLibraryRootFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The My Library tab (MyLibraryRootFragment and its view model) over the stored playlists, through libraryModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class MyLibraryRootTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Builds a user playlist with no sessions; only the two times differ in a way that decides the
     * order.
     */
    private fun playlist(id: String, title: String, created: Long, updated: Long) = PlaylistBaseData(
        id = id, clientId = "client-$id", title = title, description = "", imageUri = null,
        createdAt = Instant.fromEpochMilliseconds(created), updatedAt = Instant.fromEpochMilliseconds(updated),
        newUntil = null, sessions = emptyList(), type = PlaylistType.User
    )

    private fun showTab() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, before the test goes on.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MyLibraryRootFragment()).commitNow()
    }

    /** The view model the tab's content opens, in a scope of its own as rememberQualifiedScope makes it. */
    private fun shownTitles(): Pair<MyLibraryRootViewModel, List<String>> {
        // The scope id includes System.nanoTime, so each call gets a new scope and its own view
        // model.
        val viewModel = GlobalContext.get().createScope("library-${System.nanoTime()}", TypeQualifier(MyLibraryRootViewModel::class))
            .get<MyLibraryRootViewModel>()
        val state = viewModel.getState()
        // An observer makes the LiveData active so it receives state; the wait is for both
        // playlists to show.
        state.observeForever {}
        idleUntil { state.value?.items?.size == 2 }
        return viewModel to state.value!!.items.map { (it as contentinfo.ContentItem).title }
    }

    @Test
    fun theLibraryTabShowsTheStoredPlaylistsAndKeepsThePickedOrder() {
        AppHost.start()
        GlobalContext.get().get<RemoteSource>().insertPlaylists(
            listOf(playlist("p1", "Morning", 1_000, 5_000), playlist("p2", "Evening", 3_000, 3_000))
        ).blockingAwait()
        // The tab's fragment opens its content and view model from the app's Koin.
        showTab()

        // Recents first: the playlist changed last leads.
        val (viewModel, titles) = shownTitles()
        // Recents orders by last update, newest first: Morning (5000) before Evening (3000).
        assertEquals(listOf("Morning", "Evening"), titles)
        // Picks the Alphabetical option from those the state offers; the wait below is for the
        // state to report it as selected.
        viewModel.onSortingSelected(viewModel.getState().value!!.sortingViewItem.items.first { it.title == "Alphabetical" })
        idleUntil { viewModel.getState().value?.sortingViewItem?.selectedItem?.id == "Alphabetical" }
        assertEquals(listOf("Evening", "Morning"), viewModel.getState().value!!.items.map { (it as contentinfo.ContentItem).title })

        // The picked order outlives the screen: the tab opened again sorts the same way.
        assertEquals(listOf("Evening", "Morning"), shownTitles().second)
    }

    @Test
    fun recentlyAddedSortsByCreationAndAnUnknownOptionSortsByRecents() {
        // The same two playlists as content items: Morning created at 1000 and updated at 5000,
        // Evening created and updated at 3000.
        val models = listOf(
            playlist("p1", "Morning", 1_000, 5_000), playlist("p2", "Evening", 3_000, 3_000)
        ).map { contentinfo.ContentItem(it.id, it.clientId, it.title, "", null, false, null, true, it.createdAt, it.updatedAt, null, emptyList(), contentinfo.AccessScope.User) }

        val added = MyLibraryRootViewModel.toViewItem(models, SortingOptionViewItem("RecentlyAdded", "Recently Added"))
        // Recently Added orders by creation, newest first: Evening (3000) before Morning (1000).
        assertEquals(listOf("Evening", "Morning"), added.items.map { (it as contentinfo.ContentItem).title })
        assertEquals("RecentlyAdded", added.sortingViewItem.selectedItem.id)

        // An option id with no rule falls back to Recents, both as the selected id and in the
        // order.
        val unknown = MyLibraryRootViewModel.toViewItem(models, SortingOptionViewItem("", ""))
        assertEquals("Recents", unknown.sortingViewItem.selectedItem.id)
        assertEquals(listOf("Morning", "Evening"), unknown.items.map { (it as contentinfo.ContentItem).title })
    }
}
