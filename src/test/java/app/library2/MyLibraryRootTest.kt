package app.library2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import app.sorting2.SortingOptionViewItem
import java.time.Duration
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.main.home.mylibrary.root.MyLibraryRootFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The My Library tab (MyLibraryRootFragment) over the stored playlists, through libraryModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class MyLibraryRootTest {
    @After
    fun tearDown() = stopKoin()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.let(::nodes)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    // In the order they are drawn on the screen: a list keeps its rows' nodes when they move.
    private fun nodes(node: SemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left })).flatMap(::nodes)

    private fun texts(view: View) =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun playlist(id: String, title: String, created: Long, updated: Long) = PlaylistBaseData(
        id = id, clientId = "client-$id", title = title, description = "", imageUri = null,
        createdAt = Instant.fromEpochMilliseconds(created), updatedAt = Instant.fromEpochMilliseconds(updated),
        newUntil = null, sessions = emptyList(), type = PlaylistType.User
    )

    private fun showTab(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MyLibraryRootFragment()).commitNow()
        return activity.findViewById(android.R.id.content)!!
    }

    @Test
    fun theLibraryTabShowsTheStoredPlaylistsAndKeepsThePickedOrder() {
        AppHost.start()
        GlobalContext.get().get<RemoteSource>().insertPlaylists(
            listOf(playlist("p1", "Morning", 1_000, 5_000), playlist("p2", "Evening", 3_000, 3_000))
        ).blockingAwait()
        val root = showTab()
        idleUntil { "Evening" in texts(root) }
        // Recents first: the playlist changed last leads.
        assertEquals(listOf("Morning", "Evening"), texts(root).filter { it == "Morning" || it == "Evening" })
        assertEquals(2, texts(root).count { it == "0 sessions" })

        nodes(root).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Alphabetical" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { texts(root).filter { it == "Morning" || it == "Evening" } == listOf("Evening", "Morning") }
        assertEquals(listOf("Evening", "Morning"), texts(root).filter { it == "Morning" || it == "Evening" })

        // The picked order outlives the screen: the tab opened again sorts the same way.
        val again = showTab()
        idleUntil { "Evening" in texts(again) }
        assertEquals(listOf("Evening", "Morning"), texts(again).filter { it == "Morning" || it == "Evening" })
    }

    @Test
    fun recentlyAddedSortsByCreationAndAnUnknownOptionSortsByRecents() {
        val models = listOf(
            playlist("p1", "Morning", 1_000, 5_000), playlist("p2", "Evening", 3_000, 3_000)
        ).map { contentinfo.ContentItem(it.id, it.clientId, it.title, "", null, false, null, true, it.createdAt, it.updatedAt, null, emptyList(), contentinfo.AccessScope.User) }

        val added = MyLibraryRootViewModel.toViewItem(models, SortingOptionViewItem("RecentlyAdded", "Recently Added"))
        assertEquals(listOf("Evening", "Morning"), added.items.map { (it as contentinfo.ContentItem).title })
        assertEquals("RecentlyAdded", added.sortingViewItem.selectedItem.id)

        val unknown = MyLibraryRootViewModel.toViewItem(models, SortingOptionViewItem("", ""))
        assertEquals("Recents", unknown.sortingViewItem.selectedItem.id)
        assertEquals(listOf("Morning", "Evening"), unknown.items.map { (it as contentinfo.ContentItem).title })
    }
}
