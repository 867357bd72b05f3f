/*
 * Launches the main activity for a signed-in user and walks the More tab, its account and settings
 * screens, tab switching, a web subscription link, support and help screens, the exact-alarm
 * reminder flow and the library and history lists. launch() starts the backend rule, creates and
 * signs in a fixed account (subscribed when asked), runs a per-test hook and only then builds the
 * activity, so data stored by the hook is there when the first screens load. Navigation is checked
 * through the tab NavController, while current() walks two nested NavHostFragments to the screen
 * in front. Compose screens are driven through semantics nodes that nodes() and all() gather:
 * type() sets text and clickSwitch() toggles a switch. windows() reaches views of sheets that live
 * in windows of their own.
 */
package org.quasania.android.main.menu

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.functions4.CourseDataStore
import app.markers4.AudioDownloadRepository
import app.playlist2.PlaylistRepository
import app.navigation7.TabBarManagerImpl
import app.reminders.RemindersCache
import app.scroll.widgets.ScrollToTop
import app.scroll.widgets.TabBarManager
import app.util.optional.Optional2
import com.google.android.material.bottomnavigation.BottomNavigationView
import navhost.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.AuthenticatedWebViewActivity
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.data.home.reminders.ReminderOptionData
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import app.course.details.PlaybackRecorder
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.testCourse
import org.quasania.android.host.testTrack
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.TimeUnit

/** The More tab's screens as a signed-in user reaches them in the launched app, and the library's lists. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    /**
     * A JUnit rule; launch() starts it and gets back the handle used to create and subscribe the
     * account.
     */
    @get:Rule
    val backend = BackendStub()

    private lateinit var launched: ActivityController<MainActivity>

    @After
    fun closeApp() {
        // The guard lets a test that fails before launch() still tear down without another error.
        if (::launched.isInitialized) launched.pause().stop().destroy()
    }

    private fun tabs() = hostFragment(R.id.nav_tabbar_container, launched.get())
    private fun root(): View = launched.get().findViewById(android.R.id.content)!!

    /** Signed in (subscribed through [subscribedFrom] when named), the app launched on its tab bar, [setUp] done before the launch. */
    private fun launch(subscribedFrom: String? = null, setUp: () -> Unit = {}) {
        // Order matters: backend, then AppHost, then the account, then signIn with those
        // credentials.
        val stub = backend.start()
        AppHost.start()
        stub.createAccount(EMAIL, PIN)
        // Only when a provider is named is the account subscribed; the web subscription test
        // passes one.
        subscribedFrom?.let { stub.subscribe(EMAIL, it) }
        signIn(EMAIL, PIN)
        // Runs after signIn and before the activity exists, so anything it stores is read by the
        // first screens.
        setUp()
        ShadowChoreographer.setPaused(true)
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { tabs().currentDestination != null }
    }

    /** Picks [tab] in the tab bar, as its button does. */
    private fun pickTab(tab: Int, shown: String) {
        // Setting selectedItemId selects the item as a tap would; the wait on [shown] confirms the
        // tab's screen loaded.
        launched.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = tab
        idleUntil { shown in texts(root()) }
    }

    /** Taps [row] and waits for [destination] in the tabs' graph. */
    private fun open(row: String, destination: Int) {
        // click is polled because the row may not be laid out yet; the assertion's message names
        // the row when the wrong screen opens.
        idleUntil { click(root(), row) }
        idleUntil { tabs().currentDestination?.id == destination }
        assertEquals(row, destination, tabs().currentDestination?.id)
    }

    /** The system back, then [destination] is shown and the app stays. */
    private fun backTo(destination: Int, press: () -> Unit = { launched.get().onBackPressedDispatcher.onBackPressed() }) {
        // The default press goes through the activity's back dispatcher; tests pass a tap on the
        // screen's own Back button instead.
        press()
        idleUntil { tabs().currentDestination?.id == destination }
        assertEquals(destination, tabs().currentDestination?.id)
        // The activity not finishing shows the back press was handled inside the tab rather than
        // closing the app.
        assertFalse(launched.get().isFinishing)
    }

    private fun current(): Fragment {
        // The main nav host's primary fragment is the tab bar screen; inside it, the tab
        // container's primary fragment is the screen shown. Each !! fails if a level has none.
        val tabBar = (launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        return (tabBar.childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun backGoesBackInTheTabAndTheSettingsScreensOwnBackReturnsToTheAccount() {
        launch()
        pickTab(R.id.side_menu_nav_graph, "Contact support")
        // Display settings is left once by system back and once by its own Back button, then
        // Download settings by its own Back, and a last system back reaches the side menu.
        open("Account", R.id.accountFragment)
        open("Display settings", R.id.displaySettingsFragment)
        backTo(R.id.accountFragment)
        open("Display settings", R.id.displaySettingsFragment)
        backTo(R.id.accountFragment) { assertTrue(click(root(), "Back")) }
        open("Download settings", R.id.downloadSettingsFragment)
        backTo(R.id.accountFragment) { assertTrue(click(root(), "Back")) }
        backTo(R.id.sideMenuFragment)
    }

    @Test
    fun aScreenOpenedInATabShowsAgainUnderItsOwnItemAfterAnotherTab() {
        launch()
        val bar = launched.get().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        /** Taps [tab]'s item in the bottom bar: [shown] shows with that item selected. */
        fun tap(tab: Int, shown: Int) {
            bar.findViewById<View>(tab)!!.performClick()
            idleUntil { tabs().currentDestination?.id == shown }
            // Destination and selected item are compared as one list, so a failure shows both.
            assertEquals(listOf(shown, tab), listOf(tabs().currentDestination?.id, bar.selectedItemId))
        }
        tap(R.id.side_menu_nav_graph, R.id.sideMenuFragment)
        open("Account", R.id.accountFragment)
        // The More tab is left on Reset content, two screens deep, before switching to Home.
        open("Reset content", R.id.resetContentFragment)
        tap(R.id.home_nav_graph, R.id.homeFragment)
        // Coming back to the More tab shows Reset content again, not the tab's first screen.
        tap(R.id.side_menu_nav_graph, R.id.resetContentFragment)
        // The selected item again scrolls its screen to the top and stays.
        val events = (GlobalContext.get().get<TabBarManager>() as TabBarManagerImpl).navigationEventSubject
        // The subject holds the last navigation event as an optional; none is ScrollToTop before
        // the reselect.
        assertFalse(events.value?.getOrNull() is ScrollToTop)
        tap(R.id.side_menu_nav_graph, R.id.resetContentFragment)
        assertTrue(events.value?.getOrNull() is ScrollToTop)
        // After another trip through Explore, system back still steps back within the More tab and
        // its item stays selected.
        tap(R.id.explore_nav_graph, R.id.exploreFragment)
        tap(R.id.side_menu_nav_graph, R.id.resetContentFragment)
        backTo(R.id.accountFragment)
        assertEquals(R.id.side_menu_nav_graph, bar.selectedItemId)
    }

    @Test
    fun theManageLinkOfAWebSubscriptionOpensItsPageInTheAuthenticatedWebView() {
        // The account is subscribed through a web provider, which is what makes the details screen
        // offer the manage link.
        launch(subscribedFrom = "stripe")
        pickTab(R.id.side_menu_nav_graph, "Contact support")
        open("Account", R.id.accountFragment)
        idleUntil { "Subscribed" in texts(root()) }
        open("Subscription", R.id.subscriptionInfoFragment)
        open("Subscription details", R.id.subscriptionDetailsFragment)
        idleUntil { "Manage on the web" in texts(root()) }
        assertTrue(click(root(), "Manage on the web"))
        // peekNextStartedActivity waits for the start without taking it; nextStartedActivity then
        // takes it for the checks.
        idleUntil { shadowOf(launched.get()).peekNextStartedActivity() != null }
        val started = shadowOf(launched.get()).nextStartedActivity
        assertEquals(AuthenticatedWebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://app.example/mobile-redirect/subscription", started.getStringExtra("url"))
        // The token extra must equal the token in the app's auth cache.
        assertEquals(GlobalContext.get().get<AuthCacheImpl>().observe().blockingFirst().getOrNull(), started.getStringExtra("token"))
        // The page opens with the user's token.
        val page = Robolectric.buildActivity(AuthenticatedWebViewActivity::class.java, started).setup()
        assertFalse(page.get().isFinishing)
        page.pause().stop().destroy()
    }

    @Test
    fun giveFeedbackAfterASentMessageReturnsToTheMenuAndAboutShowsTheVersion() {
        launch()
        pickTab(R.id.side_menu_nav_graph, "Contact support")
        open("Contact support", R.id.contactSupportFragment)
        idleUntil { "Send" in texts(root()) }
        // The first text field gets the title, the second the message, in the order type() finds
        // them.
        type(listOf(root()), "Playback stops", "The session stops after a minute.")
        open("Send", R.id.supportTicketCreatedFragment)
        // The feedback button sits on the ticket-created screen that current() returns.
        current().requireView().findViewById<View>(R.id.btnSubmitFeedback)!!.performClick()
        idleUntil { tabs().currentDestination?.id == R.id.sideMenuFragment }
        assertEquals(R.id.sideMenuFragment, tabs().currentDestination?.id)
        // The side menu is reached with shouldShowFeedback set to true in its back stack entry's
        // arguments.
        assertEquals(true, tabs().currentBackStackEntry?.arguments?.getBoolean("shouldShowFeedback"))

        open("Help", R.id.faqInfoFragment)
        // Waits until the Help screen's view with the about entry exists before clicking it.
        idleUntil { current().view?.findViewById<View>(R.id.tvAbout) != null }
        current().requireView().findViewById<View>(R.id.tvAbout)!!.performClick()
        idleUntil { tabs().currentDestination?.id == R.id.aboutFragment && current().view != null }
        assertEquals("Version 3.26.0", current().requireView().findViewById<TextView>(R.id.tvVersion)!!.text.toString())
    }

    @Test
    fun aReminderHeldForTheExactAlarmPermissionIsStoredOnceItIsGranted() {
        // Exact alarms are denied before launch, so turning the reminder on must ask for the
        // permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        launch()
        val declared = launched.get().packageManager.getPackageInfo(launched.get().packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        // requestedPermissions!! fails if the manifest declares no permissions at all.
        assertTrue(android.Manifest.permission.SCHEDULE_EXACT_ALARM in declared.requestedPermissions!!)
        pickTab(R.id.side_menu_nav_graph, "Notifications")
        open("Notifications", R.id.dalreVioFragment)
        open("Meditation reminders", R.id.reminderFragment)
        // The reminder screen shows its default time before the switch is toggled.
        idleUntil { "7:30 AM" in texts(root()) }
        assertTrue(clickSwitch(root()))
        idleUntil { "Allow" in texts(root()) }

        // Not granted yet: the device's setting opens and nothing is stored.
        assertTrue(click(root(), "Allow"))
        idleUntil { shadowOf(launched.get()).peekNextStartedActivity() != null }
        val started = shadowOf(launched.get()).nextStartedActivity
        // The intent asks the system to open this package's exact-alarm setting.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, started.action)
        assertEquals(Uri.parse("package:" + launched.get().packageName), started.data)
        assertTrue(alarms().isEmpty())
        // Nothing is scheduled and the reminders cache holds an empty optional while permission is
        // missing.
        assertEquals(null, (GlobalContext.get().get<RemindersCache>().observe().blockingFirst() as Optional2<*>).getOrNull())

        // Granted there, the return to the app stores the reminder as the switch shows it and schedules its days.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Pausing and resuming the activity stands for the user coming back from the settings
        // screen.
        launched.pause().resume()
        idleUntil { tabs().currentDestination?.id == R.id.dalreVioFragment }
        // Null here shows the return did not open the setting a second time.
        assertEquals(null, shadowOf(launched.get()).nextStartedActivity)
        val stored = (GlobalContext.get().get<RemindersCache>().observe().blockingFirst() as Optional2<*>).getOrNull() as ReminderOptionData
        assertTrue(stored.isEnabled)
        // The held reminder is stored enabled, and seven alarms are expected for its days.
        assertEquals(7, alarms().size)
        // cancelAll clears what the test scheduled; the TestObserver's await with zero wait is
        // polled until the completable has finished.
        GlobalContext.get().get<org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler>().cancelAll()
            .test().let { cancel -> idleUntil { cancel.await(0, TimeUnit.MILLISECONDS) } }
    }

    @Test
    fun theLibraryListsOnlyTheUsersPlaylistsAndTheHistoryARenamedSessionsName() {
        launch {
            // Seeds one course and 65,000 ms (65 seconds) of playback progress for it before
            // launch, so it appears in the history.
            GlobalContext.get().get<CourseDataStore>().observeCourseList(listOf(testCourse("c1").copy(title = "Morning calm"))).blockingFirst()
            GlobalContext.get().get<PlaybackRecorder>().saveProgress(testTrack("c1", 65_000L)).blockingAwait(5, TimeUnit.SECONDS)
        }
        // The catalogue's playlist is stored on the device (the home tab lists it), not in the user's library.
        val playlists = GlobalContext.get().get<AudioDownloadRepository>() as PlaylistRepository
        idleUntil { playlists.observeAllModels().blockingFirst().any { it.title == "Quiet Night" } }
        assertTrue(playlists.observeAllModels().blockingFirst().any { it.title == "Quiet Night" })
        pickTab(R.id.my_library_nav_graph, "Create playlist")
        // The message prints everything shown when Quiet Night wrongly appears in My Library.
        assertFalse(texts(root()).toString(), "Quiet Night" in texts(root()))

        // The history's sheet renames the session; the history lists the new name.
        launched.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/openview/history")))
        idleUntil { "Morning calm" in texts(root()) }
        assertTrue(click(root(), "More options"))
        val sheet = dialog()
        // Rename is clicked in the most recent dialog, the history row's options sheet.
        idleUntil { click(sheet.requireView(), "Rename") }
        idleUntil { tabs().currentDestination?.id == R.id.renameBookmarkFragment }
        // The rename sheet shows in a window of its own.
        idleUntil { windows().any { "Save" in texts(it) } }
        // The first text field across all windows gets the new name.
        type(windows(), "Dawn sit")
        idleUntil { windows().any { click(it, "Save") } }
        idleUntil { tabs().currentDestination?.id == R.id.playbackHistoryFragment && "Dawn sit" in texts(root()) }
        // The history must show the new name and no longer the old one.
        assertTrue(texts(root()).toString(), "Dawn sit" in texts(root()) && "Morning calm" !in texts(root()))
    }

    private fun dialog(): DialogFragment {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        idleUntil { all(launched.get().supportFragmentManager.fragments).any { it is DialogFragment && it.view != null } }
        // Depth-first order puts the most recently added dialog with a view last.
        return all(launched.get().supportFragmentManager.fragments).filterIsInstance<DialogFragment>().last { it.view != null }
    }

    /**
     * The shadow of the app's AlarmManager lists every alarm set so far.
     */
    private fun alarms() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms

    /** Every window's root view: the activity's, its dialogs' and sheets'. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
        (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    /** Types [values] into the text fields under [views], in order. */
    private fun type(views: List<View>, vararg values: String) {
        // Only nodes with a SetText action count as fields, ordered window by window and
        // depth-first; a value past the last field throws an index error.
        val fields = views.flatMap(::nodes).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        values.forEachIndexed { i, value ->
            fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(value))
            // After each value an idle pass runs before the next field is set.
            idleUntil { true }
        }
    }

    /** Clicks the first switch under [view]. */
    private fun clickSwitch(view: View): Boolean {
        // Switches are found by their ToggleableState property; with none under [view] the result
        // is false and nothing is clicked.
        val node = nodes(view).firstOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState) != null } ?: return false
        node.config[SemanticsActions.OnClick].action!!()
        return true
    }

    /**
     * A Compose root is measured and laid out first so its semantics are current, then its
     * unmerged tree is gathered; view groups recurse into children and other views give nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); all(semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a node comes before all of its descendants.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    /**
     * The one account every test creates and signs in with.
     */
    private companion object {
        const val EMAIL = "ann@example.com"
        const val PIN = "1234"
    }
}
