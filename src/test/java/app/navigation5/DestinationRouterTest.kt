/*
 * Checks that destinations sent to CompositeGlobalNavigator open the matching screen inside the
 * tab bar's NavHostFragment, filled with what a local backend process serves. launchOn starts that
 * process with an account, starts the app and signs in. It then launches MainActivity, waits until
 * courses are synced and switches to the requested tab; shown reads the texts on screen. Each test
 * waits with idleUntil first for the destination and then for its text, because loading continues
 * after navigation. tearDown stops the backend process if one was started and always stops Koin.
 */
package app.navigation5

import android.view.View
import app.functions4.CourseDataStore
import app.globalactions.Collection2
import app.globalactions.Conversation
import app.globalactions.Pack
import app.globalactions.UpNext
import app.pointer.PrileRaModel
import app.repository.PrileRaRepository
import kotlinx.datetime.Instant
import app.globalactions.QuoteDetails
import app.scroll.widgets.TabBarManager
import navhost.hostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.presentation.analytics.ExploreNavigationSource
import org.quasania.presentation.analytics.Home
import org.quasania.presentation.analytics.SearchResult
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The content router (DestinationRouter) in the app's global navigator, as navigationModule joins it. */
@RunWith(RobolectricTestRunner::class)
class DestinationRouterTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Stays null in tests that never call launchOn, which is why tearDown uses a safe call.
     */
    private var stub: BackendStubProcess? = null

    @After
    fun tearDown() {
        stub?.stop()
        stopKoin()
    }

    /** The signed-in app on the tab bar, with the catalogue of the backend stand-in synced in, showing [tab]. */
    private fun launchOn(tab: Int): ActivityController<MainActivity> {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount("routes@example.com", "1234") }
        AppHost.start()
        signIn("routes@example.com", "1234")
        // Choreographer frames are paused before the activity is built. The tests drive the main
        // looper themselves with ShadowLooper and idleUntil.
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waiting for a non-empty course list ensures the catalogue has been synced before any
        // destination is opened.
        idleUntil { GlobalContext.get().get<CourseDataStore>().getAllCourses().blockingGet().isNotEmpty() }
        hostFragment(R.id.nav_tabbar_container, launched.get()).navigate(tab)
        // Running the main looper lets the tab switch finish before the caller sends a
        // destination.
        ShadowLooper.idleMainLooper()
        return launched
    }

    /**
     * Collects the texts below the activity's content view. Tests compare their order with
     * take(n).
     */
    private fun shown(launched: ActivityController<MainActivity>) = texts(launched.get().findViewById<View>(android.R.id.content)!!)

    @Test
    fun aPackDestinationOpensThePackScreenInTheTabShown() {
        // This test starts the app without a backend process or sign-in, because it only checks
        // which screen opens.
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val koin = GlobalContext.get()
        // The tab bar records the tab it shows, which the router opens content in.
        assertEquals(R.id.home_nav_graph, koin.get<TabBarManager>().getCurrentTab().getOrNull())

        val navigator = koin.get<CompositeGlobalNavigator>()
        // A destination the content router doesn't know goes on to the other navigators.
        navigator.navigate(QuoteDetails("q1"))
        // The Pack destination is still handled after the unknown one before it.
        navigator.navigate(Pack("p1", null, null, null))
        ShadowLooper.idleMainLooper()

        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        // The pack screen is expected in the tab host, not in the activity's main host.
        assertEquals(R.id.solteRexFragment, tabs.currentDestination?.id)
        // Destroying the activity keeps it from reaching later tests.
        launched.pause().stop().destroy()
    }

    @Test
    fun aConversationOpensTheConversationScreenWithTheCourseTheBackendHolds() {
        val launched = launchOn(R.id.explore_nav_graph)
        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(Conversation("course-deep-rest", SearchResult("course-deep-rest")))

        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        // The destination changes before the course text arrives, so the two waits run in this
        // order.
        idleUntil { tabs.currentDestination?.id == R.id.conversationIntroFragment }
        idleUntil { "Deep Rest" in shown(launched) }
        assertTrue(shown(launched).containsAll(listOf("Deep Rest", "Sleep", "A long guided rest for nights when sleep will not come.")))
        // The course id reaches the screen as the "courseId" argument of the current back-stack
        // entry.
        assertEquals("course-deep-rest", tabs.currentBackStackEntry!!.arguments!!.getString("courseId"))
        launched.pause().stop().destroy()
    }

    @Test
    fun aCollectionOpensItsLanderWithTheItemsTheBackendHolds() {
        val launched = launchOn(R.id.explore_nav_graph)
        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(Collection2("col1", ExploreNavigationSource))

        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        idleUntil { tabs.currentDestination?.id == R.id.talmeRexFragment }
        idleUntil { "First Breath" in shown(launched) }
        // Expected order: the collection's title, its description, then the first item and its
        // length.
        assertEquals(listOf("Short Sessions", "Ten minutes or less.", "First Breath", "7 min"), shown(launched).take(4))
        launched.pause().stop().destroy()
    }

    @Test
    fun upNextOpensItsLanderWithTheNextSessionOfEachStartedContentLatestFirst() {
        val launched = launchOn(R.id.home_nav_graph)
        val pointers = GlobalContext.get().get<PrileRaRepository>()
        // The times 1_000, 2_000 and 3_000 ms set the order. The third pointer carries true as its
        // last argument.
        pointers.insertModel(PrileRaModel("pack-getting-started", "course-body-scan", Instant.fromEpochMilliseconds(1_000), false)).blockingAwait()
        pointers.insertModel(PrileRaModel("pack-better-sleep", "course-deep-rest", Instant.fromEpochMilliseconds(2_000), false)).blockingAwait()
        pointers.insertModel(PrileRaModel("pl-night", "course-evening-wind-down", Instant.fromEpochMilliseconds(3_000), true)).blockingAwait()
        // The title given here is expected as the lander's first text.
        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(UpNext("Up next", Home(null)))

        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        idleUntil { tabs.currentDestination?.id == R.id.nestedUpNextLanderFragment }
        idleUntil { "Body Scan" in shown(launched) }
        // A pointer hidden from up next is left out.
        assertEquals(listOf("Up next", "Deep Rest", "Body Scan"), shown(launched).take(3))
        launched.pause().stop().destroy()
    }
}
