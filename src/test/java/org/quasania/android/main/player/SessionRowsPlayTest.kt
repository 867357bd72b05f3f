package org.quasania.android.main.player

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.course.details.PlaybackRecorder
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.content2.PackContentRepository
import app.functions4.CourseDataStore
import app.search3.QueryChanged
import app.search3.SearchViewModel
import dao.PlaybackHistoryDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.click
import org.quasania.android.host.rowText
import org.quasania.android.host.selectables
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.startPlayerService
import org.quasania.android.host.testTrack
import org.quasania.android.host.texts
import org.quasania.android.main.player.service.PlayerMediaService
import org.quasania.android.main.search.SearchFragment
import org.quasania.presentation.analytics.UpNext
import org.quasania.presentation.features.bottomsheet.addtimesettings.AddTimeSettingsFragment
import org.quasania.presentation.features.bottomsheet.sleeptimersettings.SleepTimerSettingsFragment
import org.quasania.presentation.features.bottomsheet.talvovio.TalvoVioFragment
import org.quasania.presentation.features.player.core.PlayerFragment
import org.quasania.presentation.features.player.playersettings.PlayerSettingsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowChoreographer

/**
 * A session row of the pack screen, the playlist lander, the history, a collection and up next plays its session, in the
 * app launched signed in; so does a closed one tapped again, and one started while another is held. Each listen is
 * recorded once, however often it was paused. A pack whose last session was heard leaves up next at the next start. A
 * session heard to its end (or to the read threshold before it) reads played and plays again from its start; one stopped
 * partway, even after it was heard, reads in progress and resumes where it stopped; marked played then, it reads played
 * after the next start and plays from its start.
 */
@RunWith(RobolectricTestRunner::class)
class SessionRowsPlayTest {
    @get:Rule
    val backend = BackendStub()

    private var service: ServiceController<PlayerMediaService>? = null
    private var launched: ActivityController<MainActivity>? = null
    private lateinit var stub: BackendStubProcess

    @After
    fun tearDown() {
        launched?.pause()?.stop()?.destroy()
        service?.destroy()
    }

    /** The app started for a signed-in (with [subscribed], paying) listener of the stand-in, the player's service bound; back once the content sync stored its sessions. */
    private fun launch(subscribed: Boolean = false): View {
        // The host's audio track takes each write at once, so a track would run out within ms: each write takes its
        // playing time here, as on a phone, so that a session is still playing when the player is looked at or paused.
        ShadowAudioTrack.addAudioDataListener { _, data, format -> Thread.sleep(data.size * 1000L / (format.sampleRate * format.channelCount * 2)) }
        stub = backend.start().apply { createAccount("listener@example.com", "2468"); if (subscribed) subscribe("listener@example.com") }
        AppHost.start()
        signIn("listener@example.com", "2468")
        service = startPlayerService()
        ShadowChoreographer.setPaused(true)
        val root = relaunch()
        idleUntil { GlobalContext.get().get<CourseDataStore>().getAllCourses().blockingGet().any { it.id == "course-deep-rest" } }
        return root
    }

    /** MainActivity opened (again, as the user reopens the app: its start syncs the content). */
    private fun relaunch(): View {
        launched?.pause()?.stop()?.destroy()
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        return launched!!.get().findViewById(android.R.id.content)!!
    }

    private fun main() = hostFragment(R.id.nav_host_main_fragment, launched!!.get())

    private fun tabs() = hostFragment(R.id.nav_tabbar_container, launched!!.get())

    /** From the explore tab's search, [query] searched and its result [title] picked. */
    private fun pickInSearch(query: String, title: String) {
        tabs().navigate(R.id.explore_nav_graph)
        tabs().navigate(R.id.action_exploreFragment_to_searchFragment)
        val tabHost = { FragmentManager.findFragment<Fragment>(launched!!.get().findViewById<View>(R.id.nav_tabbar_container)!!).childFragmentManager.findFragmentById(R.id.nav_tabbar_container)!! }
        idleUntil { tabHost().childFragmentManager.fragments.any { it is SearchFragment } }
        val search = tabHost().childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        idleUntil { search.viewModelStore.keys().any { search.viewModelStore[it] is SearchViewModel } }
        search.viewModelStore.keys().firstNotNullOf { search.viewModelStore[it] as? SearchViewModel }.handleEvent(QueryChanged(query))
        // Among the search's results (the tab left behind may show the same title until it is gone).
        idleUntil { title in texts(search.requireView()) }
        assertTrue(click(search.requireView(), title))
    }

    /** [title] tapped under [root] opens the player on it. */
    private fun assertTapPlays(root: View, title: String) {
        idleUntil { title in texts(root) }
        assertTrue(click(root, title))
        assertPlayerPlays(title)
    }

    /** The player opens on [title]. */
    private fun assertPlayerPlays(title: String) {
        idleUntil { main().currentDestination?.id == R.id.playerFragment }
        assertEquals(R.id.playerFragment, main().currentDestination?.id)
        val playing = manager().playbackStateSubject.value?.playbackState
        assertEquals(title, playing?.trackName)
        idleUntil { playerScreen()?.let { title in texts(it) } == true }
    }

    private fun manager() = GlobalContext.get().get<PlayerModeManager>() as PlayerModeManager2

    /** The player's service, as the app's player controls reach it. */
    private fun service() = manager().playerControls.playerServiceConnection.controller!!

    /** The player screen (a dialog over the tabs). */
    private fun playerScreen() = launched!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<PlayerFragment>().firstOrNull()?.dialog?.window?.decorView

    /** The player screen minimized by its button, back on the screen under it. */
    private fun minimizePlayer() {
        assertTrue(click(playerScreen()!!, "Minimize the player"))
        idleUntil { playerScreen() == null }
    }

    /** The player minimized and closed from the small player: the session is hidden, its listen recorded. */
    private fun closePlayer() {
        minimizePlayer()
        assertTrue(click(launched!!.get().window.decorView, "Close the player"))
        idleUntil { service().mediaItemCount == 0 }
    }

    /** The sheet [T] open over the main screen, if one is. */
    private inline fun <reified T : DialogFragment> sheet() = launched!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment)!!
        .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** What the row [title] of the sheet [T] reads. */
    private inline fun <reified T : DialogFragment> summary(title: String) = sheet<T>()?.dialog?.window?.decorView?.let(::texts)?.let { it.getOrNull(it.indexOf(title) + 1) }

    /** The Sleep timer row of the sheet [T] tapped, [length] picked in the sheet it opens, and back. */
    private inline fun <reified T : DialogFragment> pickSleepTimer(length: String) {
        assertTrue(click(sheet<T>()!!.requireDialog().window!!.decorView, "Sleep timer"))
        idleUntil { sheet<SleepTimerSettingsFragment>()?.dialog?.window?.decorView?.let { length in texts(it) } == true }
        assertTrue(click(sheet<SleepTimerSettingsFragment>()!!.requireDialog().window!!.decorView, length))
        sheet<SleepTimerSettingsFragment>()!!.requireDialog().onBackPressed()
        idleUntil { sheet<SleepTimerSettingsFragment>() == null }
    }

    /** In Open Sky's practice sheet, [length] picked as its sleep timer: the row reads it. */
    private fun pickPracticeSleepTimer(length: String) {
        pickSleepTimer<TalvoVioFragment>(length)
        idleUntil { summary<TalvoVioFragment>("Sleep timer") == length }
        assertEquals(length, summary<TalvoVioFragment>("Sleep timer"))
    }

    /** Open Sky picked on the pack screen under [root]: its practice sheet opens first ([inSheet] done there), and its Start plays it. */
    private fun startOpenSky(root: View, inSheet: () -> Unit = {}) {
        idleUntil { "Open Sky" in texts(root) }
        assertTrue(click(root, "Open Sky"))
        idleUntil { sheet<TalvoVioFragment>()?.dialog?.window?.decorView?.let { "Start" in texts(it) } == true }
        assertEquals(R.id.talvoVioDialog, main().currentDestination?.id)
        inSheet()
        assertTrue(click(sheet<TalvoVioFragment>()!!.requireDialog().window!!.decorView, "Start"))
        assertPlayerPlays("Open Sky")
    }

    @Test
    fun aSleepTimerPickedInOpenSkysSheetWithNoSessionPlayingRunsForTheSessionItStartsOnce() {
        val root = launch()
        pickInSearch("better", "Better Sleep")
        startOpenSky(root) { pickPracticeSleepTimer("15 minutes") }
        // The player's settings show the timer running for Open Sky; closing the player ends it.
        assertTrue(click(playerScreen()!!, "Player settings"))
        idleUntil { summary<PlayerSettingsFragment>("Sleep timer") == "15 minutes" }
        assertEquals("15 minutes", summary<PlayerSettingsFragment>("Sleep timer"))
        sheet<PlayerSettingsFragment>()?.requireDialog()?.onBackPressed()
        idleUntil { sheet<PlayerSettingsFragment>() == null }
        closePlayer()

        // The pick ran once: the next sheet reads Off; 15 minutes, then Off, picked there leave the session none.
        startOpenSky(root) {
            assertEquals("Off", summary<TalvoVioFragment>("Sleep timer"))
            pickPracticeSleepTimer("15 minutes")
            pickPracticeSleepTimer("Off")
        }
        assertTrue(click(playerScreen()!!, "Player settings"))
        idleUntil { summary<PlayerSettingsFragment>("Sleep timer") == "Off" }
        assertEquals("Off", summary<PlayerSettingsFragment>("Sleep timer"))
    }

    @Test
    fun aCollectionsMomentIsListedAndPlaysForTheSubscriber() {
        val root = launch(subscribed = true)
        tabs().navigate(R.id.explore_nav_graph)
        idleUntil { click(root, "Short Sessions") }
        idleUntil { tabs().currentDestination?.id == R.id.talmeRexFragment && "First Breath" in texts(root) }
        assertTapPlays(root, "Moment")
    }

    @Test
    fun aPacksSessionPlayedToItsEndReadsAsPlayedAtOncePlaysAgainFromItsStartAndMovesUpNextOnToThePacksNextSession() {
        val root = launch(subscribed = true)
        idleUntil { click(root, "Sleep") }
        idleUntil { tabs().currentDestination?.id == R.id.solteRexFragment }
        assertTapPlays(root, "Evening Wind-Down")
        // Played to the end of its track: finished on the device before any new sync, as the pack screen reads it.
        fun finished() = GlobalContext.get().get<PackContentRepository>().observePack("pack-better-sleep").blockingFirst()
            .getOrNull()?.courses.orEmpty().filter { it.isFinished && it.lastTimeListenedAt != null }.map { it.id }
        idleUntil { service().isPlaying }
        idleUntil { finished().isNotEmpty() }
        assertEquals(listOf("course-evening-wind-down"), finished())
        // Its row's more button: the sheet offers to mark it not played.
        idleUntil { playerScreen() == null }
        assertTrue(click(root, "More options"))
        idleUntil { main().currentDestination?.id == R.id.contentOptionsDialog }
        fun sheet() = texts(launched!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment)!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView())
        idleUntil { "Mark as not played" in sheet() }
        assertTrue(sheet().toString(), "Mark as not played" in sheet())
        // Played again from its pack, it plays from its start, not from the end the listen reached.
        this.sheet<DialogFragment>()!!.requireDialog().onBackPressed()
        idleUntil { main().currentDestination?.id != R.id.contentOptionsDialog }
        assertTapPlays(root, "Evening Wind-Down")
        assertPlaysFromItsStart()
        idleUntil { playerScreen() == null }
        // The listens of the whole track reach the stand-in, which points the pack's up next on at its next session;
        // the app's next start brings the pointer in.
        idleUntil { backend.history().count { it == "course-evening-wind-down" } == 2 }
        val reopened = relaunch()
        idleUntil { click(reopened, "Continue") }
        idleUntil { tabs().currentDestination?.id == R.id.nestedUpNextLanderFragment }
        assertTapPlays(reopened, "Deep Rest")
        val source = manager().playbackStateSubject.value?.playbackState?.source
        assertEquals(UpNext("pack-better-sleep", null), source?.playbackScreenSource)
        // Synced from the stand-in, the session played to its end plays from its start again, from the history too.
        minimizePlayer()
        launched!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/openview/history")))
        idleUntil { tabs().currentDestination?.id == R.id.playbackHistoryFragment }
        assertTapPlays(reopened, "Evening Wind-Down")
        assertPlaysFromItsStart()
        // Stopped partway then, it reads in progress and resumes where it stopped, at once from the history and its
        // pack; so it does after the next start, and its sheet offers to mark it played.
        pauseMidTrack()
        closePlayer()
        idleUntil { "course-evening-wind-down" !in finished() }
        assertTapResumes(reopened)
        pickInSearch("better", "Better Sleep")
        assertTapResumes(reopened)
        idleUntil { backend.history().count { it == "course-evening-wind-down" } >= 3 }
        val again = relaunch()
        launched!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/openview/history")))
        idleUntil { tabs().currentDestination?.id == R.id.playbackHistoryFragment }
        assertTapResumes(again)
        pickInSearch("better", "Better Sleep")
        idleUntil { click(again, "More options") && main().currentDestination?.id == R.id.contentOptionsDialog }
        idleUntil { "Mark as played" in sheet() }
        assertTrue(sheet().toString(), "Mark as played" in sheet())
        // Marked played there, it reads played after the next start and plays from its start, to its end; marked not
        // played then, it reads not played after the next start.
        assertTrue(click(this.sheet<DialogFragment>()!!.requireDialog().window!!.decorView, "Mark as played"))
        idleUntil { "course-evening-wind-down" in backend.finished() }
        val marked = relaunch()
        fun openSheet(root: View, offered: String) {
            pickInSearch("better", "Better Sleep")
            idleUntil { click(root, "More options") && main().currentDestination?.id == R.id.contentOptionsDialog }
            idleUntil { offered in sheet() }
            assertTrue(sheet().toString(), offered in sheet())
        }
        openSheet(marked, "Mark as not played")
        this.sheet<DialogFragment>()!!.requireDialog().onBackPressed()
        idleUntil { main().currentDestination?.id != R.id.contentOptionsDialog }
        val heard = backend.history().count { it == "course-evening-wind-down" }
        assertTapPlays(marked, "Evening Wind-Down")
        assertPlaysFromItsStart()
        idleUntil { backend.history().count { it == "course-evening-wind-down" } > heard }
        idleUntil { playerScreen() == null }
        openSheet(marked, "Mark as not played")
        assertTrue(click(this.sheet<DialogFragment>()!!.requireDialog().window!!.decorView, "Mark as not played"))
        idleUntil { "course-evening-wind-down" !in backend.finished() }
        openSheet(relaunch(), "Mark as played")
    }

    /** Evening Wind-Down tapped under [root] resumes a second into its track, where it was stopped; held there again and closed. */
    private fun assertTapResumes(root: View) {
        assertTapPlays(root, "Evening Wind-Down")
        assertEquals(1_000L, manager().playbackStateSubject.value?.playbackState?.initialPosition)
        pauseMidTrack()
        closePlayer()
    }

    /** The session playing started at its beginning, and its position moves on from there. */
    private fun assertPlaysFromItsStart() {
        val playing = { manager().playbackStateSubject.value?.playbackState }
        assertEquals(0L, playing()?.initialPosition)
        fun moved() = playing()?.let { it.position in 1 until it.duration } == true
        idleUntil { moved() }
        assertTrue(moved())
    }

    @Test
    fun aPacksLastSessionPlayedToItsEndLeavesUpNextWhileAnotherPacksPointerStays() {
        val root = launch()
        // The listener's other device went on in Getting Started: the stand-in points it at Body Scan.
        stub.callAs("listener@example.com", "2468", "mutation { updateContentPointer(data: {hash: \"course-body-scan\", parent_hash: \"pack-getting-started\"}) { hash } }")
        pickInSearch("better", "Better Sleep")
        assertTapPlays(root, "Deep Rest")
        // Deep Rest heard to its end: the stand-in points Better Sleep at Open Sky, which the next start brings in.
        idleUntil { "course-deep-rest" in backend.history() }
        var reopened = relaunch()
        idleUntil { click(reopened, "Continue") }
        idleUntil { "Open Sky" in texts(reopened) && "Body Scan" in texts(reopened) }
        pickInSearch("better", "Better Sleep")
        startOpenSky(reopened)
        // The pack's last session heard to its end: the stand-in drops the pack's pointer, and so does the next start.
        idleUntil { "course-open-sky" in backend.history() }
        reopened = relaunch()
        idleUntil { click(reopened, "Continue") }
        idleUntil { tabs().currentDestination?.id == R.id.nestedUpNextLanderFragment && "Body Scan" in texts(reopened) && "Open Sky" !in texts(reopened) }
        assertTrue(texts(reopened).toString(), "Body Scan" in texts(reopened) && "Open Sky" !in texts(reopened))
    }

    @Test
    fun aPacksSessionPlaysAndOneLockedForTheUnpaidListenerOpensTheSubscribeSheet() {
        val root = launch()
        pickInSearch("better", "Better Sleep")
        idleUntil { tabs().currentDestination?.id == R.id.solteRexFragment && "Evening Wind-Down" in texts(root) }
        assertTrue(click(root, "Evening Wind-Down"))
        idleUntil { main().currentDestination?.id == R.id.telteRioFragment }
        assertEquals(R.id.telteRioFragment, main().currentDestination?.id)
        main().popBackStack()
        assertTapPlays(root, "Deep Rest")
    }

    @Test
    fun aPacksMeditationThatCanBeLengthenedOpensItsPracticeSheetFirstAndStartPlaysIt() {
        val root = launch()
        pickInSearch("better", "Better Sleep")
        // Its Length row reads no added time as Off, and a minute added in the add time sheet as 1 minute.
        startOpenSky(root) {
            idleUntil { summary<TalvoVioFragment>("Length") == "Off" }
            assertEquals("Off", summary<TalvoVioFragment>("Length"))
            assertTrue(click(sheet<TalvoVioFragment>()!!.requireDialog().window!!.decorView, "Length"))
            fun addTime() = sheet<AddTimeSettingsFragment>()?.dialog?.window?.decorView
            idleUntil { addTime()?.let { "1 minute" in texts(it) } == true }
            assertTrue(click(addTime()!!, "1 minute"))
            idleUntil { addTime()?.let(::selectables).orEmpty().any { it.config[SemanticsProperties.Selected] && it.rowText() == "1 minute" } }
            assertTrue(click(addTime()!!, "Done"))
            idleUntil { sheet<AddTimeSettingsFragment>() == null && summary<TalvoVioFragment>("Length") == "1 minute" }
            assertEquals("1 minute", summary<TalvoVioFragment>("Length"))
        }
    }

    @Test
    fun aClosedSessionTappedAgainPlaysFromTheService() {
        val root = launch()
        pickInSearch("better", "Better Sleep")
        assertTapPlays(root, "Deep Rest")
        closePlayer()
        assertTapPlays(root, "Deep Rest")
        idleUntil { service().isPlaying }
        assertTrue(service().isPlaying)
        assertEquals(1, service().mediaItemCount)
    }

    @Test
    fun aSecondSessionStartedWhileOneIsPausedPlaysAndTheFirstsListenIsStored() {
        val root = launch()
        pickInSearch("better", "Better Sleep")
        assertTapPlays(root, "Deep Rest")
        pauseMidTrack()
        minimizePlayer()
        startOpenSky(root)
        idleUntil { service().isPlaying && service().currentMediaItem?.localConfiguration?.uri.toString().endsWith("/a-c6.wav") }
        assertTrue(service().isPlaying)
        assertEquals(1, service().mediaItemCount)
        // The held session's listen is stored once, as it gives way, and Open Sky's at its end: both reach the stand-in.
        idleUntil { backend.history().containsAll(listOf("course-deep-rest", "course-open-sky")) }
        assertEquals(backend.history().toString(), listOf("course-deep-rest", "course-open-sky"), backend.history().sorted())
        // Held within the read threshold of its 4-s track's end, Deep Rest was heard: the app reopened (synced from the
        // stand-in), played again from the history, it plays from its start.
        val reopened = relaunch()
        launched!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/openview/history")))
        idleUntil { tabs().currentDestination?.id == R.id.playbackHistoryFragment }
        assertTapPlays(reopened, "Deep Rest")
        assertEquals(0L, manager().playbackStateSubject.value?.playbackState?.initialPosition)
    }

    @Test
    fun aSessionPausedAndResumedToItsEndIsOneListenInRecentlyPlayedTheStandInsHistoryAndTrends() {
        val root = launch()
        pickInSearch("better", "Better Sleep")
        assertTapPlays(root, "Deep Rest")
        pauseMidTrack()
        assertTrue(click(playerScreen()!!, "Play"))
        // Played on to the end of its 4-second track: one session of its 4 seconds, on the device and at the stand-in.
        fun entry() = runBlocking { GlobalContext.get().get<PlaybackHistoryDao>().findLatestSince("course-deep-rest", Instant.DISTANT_PAST) }
        idleUntil { (entry()?.totalDurationSeconds ?: 0) >= 4 && "course-deep-rest" in backend.history() }
        assertEquals(1 to 4, entry()!!.let { it.totalSessions to it.totalDurationSeconds })
        assertEquals(listOf("course-deep-rest"), backend.history())
        // The Profile tab tapped: its History's row and its Trends count the one listen.
        launched!!.get().findViewById<View>(R.id.profile_nav_graph)!!.performClick()
        idleUntil { click(root, "History") }
        idleUntil { "Deep Rest" in texts(root) }
        assertTrue(texts(root).toString(), "1 session · 0 minutes" in texts(root))
        assertTrue(click(root, "Trends"))
        idleUntil { "1 day" in texts(root) }
        assertTrue(texts(root).toString(), "1 session" in texts(root))
    }

    /** The playing session held: its Pause tapped a second into its track (the player knowing the track's length). */
    private fun pauseMidTrack() {
        var paused = false
        idleUntil { service().isPlaying && manager().playbackStateSubject.value?.playbackState?.let { it.duration > 0 && it.position >= 1_000 } == true && click(playerScreen()!!, "Pause").also { paused = it } }
        assertTrue(paused)
        idleUntil { !service().isPlaying }
    }

    @Test
    fun twoSessionsPlayedAreTwoEntriesInRecentlyPlayed() {
        val root = launch()
        pickInSearch("better", "Better Sleep")
        assertTapPlays(root, "Deep Rest")
        closePlayer()
        startOpenSky(root)
        closePlayer()
        launched!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/openview/history")))
        idleUntil { tabs().currentDestination?.id == R.id.playbackHistoryFragment && "Open Sky" in texts(root) }
        assertTrue(texts(root).toString(), "Deep Rest" in texts(root) && "Open Sky" in texts(root))
    }

    @Test
    fun aPlaylistsSessionPlays() {
        val root = launch()
        pickInSearch("quiet", "Quiet Night")
        idleUntil { tabs().currentDestination?.id == R.id.playlistFragment }
        assertTapPlays(root, "Deep Rest")
    }

    @Test
    fun aSessionOfTheHistoryPlays() {
        val root = launch()
        // A listen stopped a second into the stand-in's 4-s track: its row resumes it there, and it plays.
        GlobalContext.get().get<PlaybackRecorder>().saveProgress(testTrack("course-deep-rest", 1_000L)).blockingAwait(5, TimeUnit.SECONDS)
        launched!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/openview/history")))
        idleUntil { tabs().currentDestination?.id == R.id.playbackHistoryFragment }
        assertTapPlays(root, "Deep Rest")
        idleUntil { service().isPlaying }
        assertTrue(service().isPlaying)
    }
}
