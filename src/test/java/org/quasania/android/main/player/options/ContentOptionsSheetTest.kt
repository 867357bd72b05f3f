/*
 * Runs the real MainActivity under Robolectric against a stubbed backend, then checks what each
 * option in the content options sheet does. The helpers build on each other: openLibrary signs in,
 * seeds two courses and a user playlist, launches the activity and shows the library; openLander
 * opens that playlist; openSheet opens the sheet and waits for its title. Each option is then
 * checked through the local stores, the backend's view, WorkManager unique work or the destination
 * on the main or tab nav host. One test calls menuItems directly with no UI. The backend must
 * start before AppHost, and sign-in and seeding must happen before the activity is built.
 */
package org.quasania.android.main.player.options

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.content.Intent
import androidx.core.os.bundleOf
import org.quasania.presentation.analytics.Pack
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import app.bottomsheet.DeletePlaylistItem
import app.bottomsheet.DownloadItem
import app.bottomsheet.DownloadPlaylistItem
import app.bottomsheet.DownloadSeries
import app.bottomsheet.EditPlaylist
import app.bottomsheet.MarkAsPlayed
import app.bottomsheet.Share
import app.content2.PackContentRepository
import app.contentinfo.ContentInfoService
import app.screen.PackNavigationParams
import app.screen.PlaylistNavigationParams
import app.search3.QueryChanged
import app.search3.SearchViewModel
import app.search3.Series
import app.search3.ThreeDotMenuClicked
import app.search3.ViewLoaded
import org.quasania.android.cache.workmanager.content.UpdateAllContentWorker
import org.quasania.android.main.search.SearchFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.bottomsheet.RemoveFromPlaylist
import app.bottomsheet.Rename
import app.bottomsheet.SaveToMyLibrary
import app.bottomsheet.SaveToPlaylist
import app.bottomsheet.ViewSeriesMenuItem
import app.course.details.PlaybackRecorder
import app.functions4.CourseDataStore
import app.markers4.AudioDownloadRepository
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistRepository
import app.playlist2.PlaylistSession
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import app.playlist2.TrackKind
import app.screen.ClipNavigationParams
import app.screen.CourseNavigationParams
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import download.DownloadState
import kotlinx.datetime.Instant
import navhost.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.click
import org.quasania.android.host.finishedWork
import org.quasania.android.host.goOnline
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.testCourse
import org.quasania.android.host.testTrack
import org.quasania.android.host.texts
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.menuItems
import org.quasania.presentation.analytics.MyLibraryRoot
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The content options sheet (contentOptionsDialog), opened from a session row's more button on the lander of the
 * user's playlist or the history: it shows the session and carries out its options; and the options each source
 * gets.
 */
@RunWith(RobolectricTestRunner::class)
class ContentOptionsSheetTest {
    /**
     * JUnit applies this rule around each test. Every test calls start() first, and the returned
     * stub provides createAccount and the baseUrl used for media.
     */
    @get:Rule
    val backend = BackendStub()

    /**
     * Assigned only once a test builds MainActivity, so it can still be unset when a test fails
     * earlier.
     */
    private lateinit var launched: ActivityController<MainActivity>
    /**
     * Holds the id returned by createPlaylist, not the "local-p1" passed in. Later reads and the
     * editor's argument are compared against this returned value.
     */
    private lateinit var playlistId: String

    @After
    fun closeApp() {
        // Pauses, stops and destroys the activity so the next test does not start with a live
        // activity. Skipped when the test never launched one.
        if (::launched.isInitialized) launched.pause().stop().destroy()
    }

    /**
     * The main host's controller. Dialog destinations such as contentOptionsDialog and
     * saveToPlaylistDialog are on it, while screens inside a tab are on the nav_tabbar_container
     * host.
     */
    private fun mainNav(): NavController = hostFragment(R.id.nav_host_main_fragment, launched.get())

    /** The My Library tab listing the user's playlist "Morning" (Breathing, Resting); its root view. */
    private fun openLibrary(): View {
        val stub = backend.start()
        AppHost.start()
        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
        val koin = GlobalContext.get()
        // blockingFirst waits for the first emission, so this seeding has run before the playlist
        // below refers to c1 and c3. Only Breathing gets a track on the stub's server, which the
        // download test fetches later.
        koin.get<CourseDataStore>().observeCourseList(
            listOf(testCourse("c1").copy(title = "Breathing", trackUri = "${stub.baseUrl}/media/quiet.wav"), testCourse("c3").copy(title = "Resting"))
        ).blockingFirst()
        // The positions 0 and 1 put Breathing before Resting. This is why openSheet's default
        // first "More options" button belongs to Breathing.
        playlistId = (koin.get<AudioDownloadRepository>() as PlaylistRepository).createPlaylist(
            PlaylistBaseData(
                id = "local-p1", clientId = "client-p1", title = "Morning", description = "", imageUri = null,
                createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(2_000), newUntil = null,
                sessions = listOf(PlaylistSession("c1", "local-p1", TrackKind.Course, 0), PlaylistSession("c3", "local-p1", TrackKind.Course, 1)),
                type = PlaylistType.User,
            )
        ).blockingFirst().id
        // With the choreographer paused, frame callbacks run only as the Robolectric clock moves,
        // so every UI wait below goes through idleUntil.
        ShadowChoreographer.setPaused(true)
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        // navigate is called only after the tab host has a current destination.
        idleUntil { tabs.currentDestination != null }
        tabs.navigate(R.id.my_library_nav_graph)
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        // The playlist title appears only once the library has loaded the seeded playlist.
        idleUntil { "Morning" in texts(root) }
        return root
    }

    /** The lander of the user's playlist "Morning" (Breathing, Resting); its root view. */
    private fun openLander(): View {
        val root = openLibrary()
        // click returns a Boolean, and asserting it makes a missing row fail right here.
        assertTrue(click(root, "Morning"))
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        // The lander opens in the tab host, not in mainNav. Waiting for "Resting" also makes sure
        // the second row has rendered.
        idleUntil { tabs.currentDestination?.id == R.id.playlistFragment && "Resting" in texts(root) }
        return root
    }

    /** The sheet of the lander's first session (Breathing), opened by its more button (or another sheet by [button]). */
    private fun openSheet(root: View, button: String = "More options", title: String = "Breathing"): DialogFragment {
        // An empty button skips the click. This is for callers that opened the sheet themselves,
        // through a view model event or an earlier click inside idleUntil.
        if (button.isNotEmpty()) assertTrue(click(root, button))
        idleUntil { mainNav().currentDestination?.id == R.id.contentOptionsDialog }
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // single() fails if no dialog fragment is attached to the main host, or if more than one
        // is, such as an earlier sheet still open.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // Waiting on the title makes sure the returned sheet has rendered its items.
        idleUntil { title in texts(sheet.requireView()) }
        return sheet
    }

    @Test
    fun aSessionTakenOutOfThePlaylistInTheSheetIsStoredAndLeavesTheLander() {
        val root = openLander()
        val sheet = openSheet(root)
        val options = texts(sheet.requireView())
        // texts gives the sheet's title first and then its options in display order. This pins
        // both the set and the order of items for a session in the user's own playlist.
        assertEquals(listOf("Breathing", "Save to playlist", "Save to my library", "Download", "Rename", "Remove from playlist", "Share", "Mark as played"), options)

        assertTrue(click(sheet.requireView(), "Remove from playlist"))
        // Removing closes the sheet back to tabBarFragment, and the lander drops the Breathing
        // row.
        idleUntil { mainNav().currentDestination?.id == R.id.tabBarFragment && "Breathing" !in texts(root) }
        // The local store returns a Success that wraps PlaylistData, and its session ids are
        // compared.
        val stored = GlobalContext.get().get<RemoteSource>().getPlaylist(playlistId).blockingGet()
            .let { ((it as app.util.optional.Success<*>).value as app.playlist2.PlaylistData).sessions.map { session -> session.id } }
        assertEquals(listOf("c3"), stored)
        // This is app.mapping2.PlaylistRepository, a different type from the app.playlist2 one
        // used in openLibrary. Its loadUserPlaylists gives the backend's copy.
        val onBackend = runBlocking { GlobalContext.get().get<app.mapping2.PlaylistRepository>().loadUserPlaylists() }
            .single().sessions.map { it.sessionId }
        assertEquals(listOf("c3"), onBackend)
    }

    @Test
    fun downloadInTheSheetDownloadsTheSessionsTrackAndRemoveDownloadDeletesIt() {
        val root = openLander()
        goOnline()
        assertTrue(click(openSheet(root).requireView(), "Download"))
        val workManager = WorkManager.getInstance(launched.get())
        // The unique work is named "DownloadTrack:" plus the course id. The test first waits for
        // it to exist, then finishedWork gives its final state.
        idleUntil { workManager.getWorkInfosForUniqueWork("DownloadTrack:c1").get().isNotEmpty() }
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("DownloadTrack:c1").state)
        val courses = GlobalContext.get().get<CourseDataStore>()
        // A successful download makes c1 the only entry in getDownloadedFiles.
        assertEquals(listOf("c1"), courses.getDownloadedFiles().blockingGet().map { it.id })

        // Opened again, the sheet offers to remove the download.
        val sheet = openSheet(root).requireView()
        // The label switches only after the reopened sheet has read the download state.
        idleUntil { "Remove download" in texts(sheet) }
        assertTrue(click(sheet, "Remove download"))
        idleUntil { courses.getDownloadedFiles().blockingGet().isEmpty() }
        assertEquals(emptyList<String>(), courses.getDownloadedFiles().blockingGet().map { it.id })
    }

    @Test
    fun saveToPlaylistInTheSheetOpensTheSaveSheetForTheSession() {
        val root = openLander()
        assertTrue(click(openSheet(root).requireView(), "Save to playlist"))
        idleUntil { mainNav().currentDestination?.id == R.id.saveToPlaylistDialog }
        // The save sheet gets the session's id as its sessionId argument.
        assertEquals("c1", mainNav().currentBackStackEntry?.arguments?.getString("sessionId"))
    }

    @Test
    fun renameInTheSheetOfAPlayedSessionOpensTheRenameScreenOverTheHistory() {
        // Sets up without openLibrary: a single course, "Morning calm", with saved progress of 65
        // 000 ms, so that it is listed in the playback history.
        backend.start().createAccount("listener@example.com", "2468")
        AppHost.start()
        signIn("listener@example.com", "2468")
        val koin = GlobalContext.get()
        koin.get<CourseDataStore>().observeCourseList(listOf(testCourse("c1").copy(title = "Morning calm"))).blockingFirst()
        // blockingAwait with a timeout returns false instead of throwing. A missing entry is
        // caught by the later wait on "Morning calm".
        koin.get<PlaybackRecorder>().saveProgress(testTrack("c1", 65_000L)).blockingAwait(5, TimeUnit.SECONDS)
        ShadowChoreographer.setPaused(true)
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        idleUntil { tabs.currentDestination != null }
        launched.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.profile_nav_graph
        tabs.navigate(R.id.playbackHistoryFragment)
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        idleUntil { "Morning calm" in texts(root) }
        assertTrue(click(root, "More options"))
        idleUntil { mainNav().currentDestination?.id == R.id.contentOptionsDialog }
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        idleUntil { "Morning calm" in texts(sheet.requireView()) }
        assertTrue(click(sheet.requireView(), "Rename"))
        // Rename opens in the tab host, not over the main graph. It passes the session's id as
        // courseId.
        idleUntil { tabs.currentDestination?.id == R.id.renameBookmarkFragment }
        assertEquals("c1", tabs.currentBackStackEntry?.arguments?.getString("courseId"))
    }

    @Test
    fun renameIsOfferedWhereTheScreenBelowCanRenameAndRemoveOnlyInTheUsersOwnPlaylist() {
        // Items are mapped to their classes, so only kind and order are compared. The second
        // argument of menuItems sets SaveToMyLibrary.isSelected and the third sets the download
        // state, as the saved-sessions case with both true shows.
        fun ids(source: BottomSheetNavigationSource, playlistId: String?, isSaved: Boolean = false) =
            menuItems(CourseNavigationParams("c1", MyLibraryRoot, source, null, playlistId), isSaved, false).map { it::class }
        // Only TrackInPlaylist with a playlist id gets RemoveFromPlaylist. A shared playlist keeps
        // Rename, and search gets neither.
        assertEquals(listOf(SaveToPlaylist::class, SaveToMyLibrary::class, DownloadItem::class, Rename::class, RemoveFromPlaylist::class, Share::class, MarkAsPlayed::class),
            ids(BottomSheetNavigationSource.TrackInPlaylist, "p1"))
        assertEquals(listOf(SaveToPlaylist::class, SaveToMyLibrary::class, DownloadItem::class, Rename::class, Share::class, MarkAsPlayed::class),
            ids(BottomSheetNavigationSource.TrackInSharedPlaylist, "p1"))
        assertEquals(listOf(SaveToPlaylist::class, SaveToMyLibrary::class, DownloadItem::class, Share::class, MarkAsPlayed::class), ids(BottomSheetNavigationSource.TrackInSearch, null))
        // A session in a series links to it, unless the sheet was opened from that series.
        fun withPack(source: BottomSheetNavigationSource) =
            menuItems(CourseNavigationParams("c1", MyLibraryRoot, source, "pk1", null), false, false).map { it::class }.last()
        assertEquals(ViewSeriesMenuItem::class, withPack(BottomSheetNavigationSource.TrackInSearch))
        assertEquals(MarkAsPlayed::class, withPack(BottomSheetNavigationSource.TrackInPack))
        // A clip is only saved, to a playlist or to the saved sessions.
        val clip = ClipNavigationParams("k1", MyLibraryRoot, BottomSheetNavigationSource.TrackInSavedSessions, "pk1", null)
        assertEquals(listOf(SaveToPlaylist::class, SaveToMyLibrary::class), menuItems(clip, false, false).map { it::class })
        val saved = menuItems(CourseNavigationParams("c1", MyLibraryRoot, BottomSheetNavigationSource.TrackInSavedSessions, null, null), true, true)
        assertEquals(true, saved.filterIsInstance<SaveToMyLibrary>().single().isSelected)
        assertEquals(DownloadState.Downloaded, saved.filterIsInstance<DownloadItem>().single().downloadStateViewItem)
        // A played session is offered to be marked not played.
        assertEquals(true, menuItems(CourseNavigationParams("c1", MyLibraryRoot, BottomSheetNavigationSource.TrackInSearch, null, null), false, false, isFinished = true)
            .filterIsInstance<MarkAsPlayed>().single().isSelected)
        // A series is saved, downloaded and shared; so is a playlist, unless it is the user's own, which is downloaded and edited.
        assertEquals(listOf(SaveToMyLibrary::class, DownloadSeries::class, Share::class),
            menuItems(PackNavigationParams("pk1", MyLibraryRoot, BottomSheetNavigationSource.Pack), false, false).map { it::class })
        val playlist = PlaylistNavigationParams("p1", MyLibraryRoot, BottomSheetNavigationSource.Playlist)
        assertEquals(listOf(SaveToMyLibrary::class, DownloadPlaylistItem::class, Share::class), menuItems(playlist, false, false).map { it::class })
        // isUsersPlaylist drops save and share and adds EditPlaylist and DeletePlaylistItem.
        assertEquals(listOf(DownloadPlaylistItem::class, EditPlaylist::class, DeletePlaylistItem::class), menuItems(playlist, true, false, isUsersPlaylist = true).map { it::class })
    }

    @Test
    fun shareInTheSheetHandsTheSessionsLinkToTheSystemsShareSheet() {
        val root = openLander()
        assertTrue(click(openSheet(root).requireView(), "Share"))
        // The shadow records started intents instead of launching them. peekNextStartedActivity
        // waits without consuming the intent, then nextStartedActivity takes it.
        val activity = shadowOf(launched.get())
        idleUntil { activity.peekNextStartedActivity() != null }
        val chooser = activity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The app's ACTION_SEND intent sits inside the chooser's EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "Breathing", send.action to send.getStringExtra(Intent.EXTRA_TITLE))
        // Only the prefix holding the content id c1 is checked. The value after "share=" is not
        // asserted.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://dynamic.share.example/content/c1?share="))
    }

    @Test
    fun markAsPlayedInTheSheetStoresTheSessionPlayedOnTheDeviceAndTheBackendAndTakesItBack() {
        val root = openLander()
        assertTrue(click(openSheet(root).requireView(), "Mark as played"))
        val courses = GlobalContext.get().get<CourseDataStore>()
        val contentInfo = GlobalContext.get().get<ContentInfoService>()
        // Reads the backend's view: "played" means an entry for c1 with isFinished set.
        fun playedOnBackend() = contentInfo.fetchContentInfo().blockingGet().any { it.id == "c1" && it.isFinished }
        // Both the device store and the backend must show the session played before the sheet is
        // reopened.
        idleUntil { courses.observeCourseById("c1").blockingFirst().single().isFinished && playedOnBackend() }
        assertTrue(playedOnBackend())

        // Opened again, the sheet offers to mark it not played.
        val sheet = openSheet(root).requireView()
        idleUntil { "Mark as not played" in texts(sheet) }
        assertTrue(click(sheet, "Mark as not played"))
        // Marking it not played must clear both.
        idleUntil { !courses.observeCourseById("c1").blockingFirst().single().isFinished && !playedOnBackend() }
        assertEquals(false, playedOnBackend())
    }

    @Test
    fun theUsersPlaylistSheetFromTheLanderOffersDownloadEditAndDeleteAndEditOpensTheEditor() {
        val root = openLander()
        // The playlist's own options button is labelled with its title, and the sheet shows the
        // playlist name as its title.
        val sheet = openSheet(root, "Options for Morning", "Morning").requireView()
        idleUntil { "Edit playlist" in texts(sheet) }
        // The user's own playlist offers no save or share, which matches menuItems with
        // isUsersPlaylist.
        assertEquals(listOf("Morning", "Download playlist", "Edit playlist", "Delete playlist"), texts(sheet))
        assertTrue(click(sheet, "Edit playlist"))
        idleUntil { mainNav().currentDestination?.id == R.id.dalroZoFragment }
        // The editor receives the id returned by createPlaylist.
        assertEquals(playlistId, mainNav().currentBackStackEntry?.arguments?.getString("playlistId"))
    }

    @Test
    fun deleteInTheSheetOfTheUsersPlaylistInTheLibraryDeletesItOnTheDeviceAndTheBackend() {
        val root = openLibrary()
        val playlists = GlobalContext.get().get<app.mapping2.PlaylistRepository>()
        // The test waits until the backend lists the playlist. That way, the later count of 1
        // shows the delete was not sent yet, not that the playlist never arrived.
        idleUntil { runBlocking { playlists.loadUserPlaylists() }.isNotEmpty() }
        val sheet = openSheet(root, "Options for Morning", "Morning").requireView()
        idleUntil { "Delete playlist" in texts(sheet) }
        assertTrue(click(sheet, "Delete playlist"))
        // Gone from the device at once; the backend's delete waits in DeletePlaylistWorker for a network.
        val stored = GlobalContext.get().get<RemoteSource>()
        idleUntil { stored.observePlaylists().blockingFirst().isEmpty() }
        // The unique work is named after the playlist's clientId, not its id. single() expects
        // exactly one entry.
        val queued = WorkManager.getInstance(launched.get()).getWorkInfosForUniqueWork("PlaylistWorkerTag_client-p1").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)
        // While offline, the backend still has the playlist.
        assertEquals(1, runBlocking { playlists.loadUserPlaylists() }.size)
        goOnline()
        // Going online lets the queued work run, and when it succeeds the backend list is empty.
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("PlaylistWorkerTag_client-p1").state)
        assertEquals(emptyList<Any>(), runBlocking { playlists.loadUserPlaylists() })
        idleUntil { "Morning" !in texts(root) }
        assertTrue("Morning" !in texts(root))
    }

    @Test
    fun aSeriesMoreButtonInTheSearchOpensItsSheetWhoseSaveStoresItInTheLibrary() {
        val stub = backend.start()
        AppHost.start()
        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
        goOnline()
        // The catalogue is on the device, as the content sync stores it.
        WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .enqueueUniqueWork("content", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(UpdateAllContentWorker::class.java))
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("content").state)
        ShadowChoreographer.setPaused(true)
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        idleUntil { tabs.currentDestination != null }
        tabs.navigate(R.id.explore_nav_graph)
        tabs.navigate(R.id.action_exploreFragment_to_searchFragment)
        // The search fragment lives in the child manager of the fragment inside
        // nav_tabbar_container. FragmentManager.findFragment finds that host from its view.
        val tabHost = FragmentManager.findFragment<Fragment>(launched.get().findViewById<View>(R.id.nav_tabbar_container)!!)
            .childFragmentManager.findFragmentById(R.id.nav_tabbar_container)!!
        idleUntil { tabHost.childFragmentManager.fragments.any { it is SearchFragment } }
        val search = tabHost.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // The view model is found in the fragment's ViewModelStore by its type, and the test
        // drives search through it.
        idleUntil { search.viewModelStore.keys().any { search.viewModelStore[it] is SearchViewModel } }
        val viewModel = search.viewModelStore.keys().firstNotNullOf { search.viewModelStore[it] as? SearchViewModel }
        idleUntil { viewModel.state.value is ViewLoaded }
        viewModel.handleEvent(QueryChanged("sleep"))
        idleUntil { (viewModel.state.value as? ViewLoaded)?.viewItem?.results.orEmpty().any { it is Series } }

        // Sends the three-dot event for the single Series result, as a tap on its more button
        // would. openSheet is then told not to click anything.
        viewModel.handleEvent(ThreeDotMenuClicked((viewModel.state.value as ViewLoaded).viewItem.results.filterIsInstance<Series>().single()))
        val sheet = openSheet(launched.get().findViewById<View>(android.R.id.content)!!, "", "Better Sleep").requireView()
        idleUntil { "Share" in texts(sheet) }
        assertEquals(listOf("Better Sleep", "Save to my library", "Download series", "Share"), texts(sheet))
        assertTrue(click(sheet, "Save to my library"))
        val packs = GlobalContext.get().get<PackContentRepository>()
        // The save must show on both sides: isBookmarked on the device's pack, then the backend's
        // content info for the same pack id.
        idleUntil { packs.observePack("pack-better-sleep").blockingFirst().getOrNull()?.isBookmarked == true }
        val contentInfo = GlobalContext.get().get<ContentInfoService>()
        idleUntil { contentInfo.fetchContentInfo().blockingGet().any { it.id == "pack-better-sleep" && it.isBookmarked } }

        // The pack screen's more button opens the same sheet, which now offers to remove the series.
        idleUntil { mainNav().currentDestination?.id == R.id.tabBarFragment }
        // Opens solteRexFragment directly with packId, a null courseId and a Pack value as the
        // source.
        tabs.navigate(R.id.solteRexFragment, bundleOf("packId" to "pack-better-sleep", "courseId" to null, "source" to Pack("pack-better-sleep", false)))
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        // Clicked as soon as the pack screen shows its button.
        idleUntil { click(root, "Options for Better Sleep") }
        val packSheet = openSheet(root, "", "Better Sleep").requireView()
        idleUntil { "Remove from my library" in texts(packSheet) }
        // Only the save item changes: a saved series offers "Remove from my library".
        assertEquals(listOf("Better Sleep", "Remove from my library", "Download series", "Share"), texts(packSheet))
    }
}
