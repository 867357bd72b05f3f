package org.quasania.android.deeplink

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.invite3.InviteDataModel
import app.subscription.info.OpenGooglePlay
import app.util.optional.Optional2
import app.subscription.info.SubscriptionNavigationHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.quasania.android.host.signIn
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.android.main.tabBar.TabBarFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Links given to MainActivity open their screens in the tabs; a web address leaves the app for the browser. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkNavigationTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var stub: BackendStubProcess? = null

    @After
    fun tearDown() {
        stub?.stop()
        stopKoin()
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible().also { controller ->
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is TabBarFragment }
    }

    private fun tabs(activity: MainActivity): NavController {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        val tabBar = host.childFragmentManager.primaryNavigationFragment as TabBarFragment
        return (tabBar.childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment).navController
    }

    /** The text in the search screen's field (the one text field shown). */
    private fun searchField(view: View): String? = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); searchField(semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { searchField(view.getChildAt(it)) }
        else -> null
    }

    private fun searchField(node: SemanticsNode): String? =
        node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: node.children.firstNotNullOfOrNull(::searchField)

    @Test
    fun anOpenViewLinkOpensItsScreen() {
        // The handler opens a link once the signed-in user is fetched.
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount("links@example.com", "1234") }
        AppHost.start()
        signIn("links@example.com", "1234")
        val controller = launch()
        val activity = controller.get()
        // Frames come only as the clock moves on, as in the host (the search's loading indicator animates).
        ShadowChoreographer.setPaused(true)
        val root = activity.findViewById<View>(android.R.id.content)!!
        val opened = listOf(
            "messages" to R.id.messagesFragment,
            "search" to R.id.searchFragment,
            "history" to R.id.playbackHistoryFragment,
            // The profile link shows the profile tab's own screen, not the history opened in that tab before.
            "profile" to R.id.profileFragment,
            "saved?tab=theory" to R.id.savedSessionFragment,
            "quotesSettings" to R.id.quotesNotificationsSettingsFragment,
        )
        for ((view, screen) in opened) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/openview/$view")))
            idleUntil { tabs(activity).currentDestination?.id == screen }
            assertEquals(view, screen, tabs(activity).currentDestination?.id)
            // The link with no term opens the search screen on the top searches, its field empty.
            if (view == "search") idleUntil { "Top searches" in texts(root) }.also { assertEquals("", searchField(root)) }
            if (view == "profile") assertEquals(R.id.profile_nav_graph, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId)
        }
        // The saved sessions' tab named by the link is the filter the screen opens on (in the My Library tab, still shown).
        assertEquals("Theory", tabs(activity).getBackStackEntry(R.id.savedSessionFragment).arguments?.getString("selectedFilter"))
        // A search link's term is the search screen's query, with the stand-in's results for it; a second link shows the one
        // search screen with its own term.
        for ((term, result) in listOf("sleep" to "Evening Wind-Down", "rest" to "First Breath")) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/openview/search?term='$term'")))
            idleUntil { result in texts(root) }
            assertTrue(term, result in texts(root))
            assertEquals(term, searchField(root))
            assertEquals(1, tabs(activity).currentBackStack.value.count { it.destination.id == R.id.searchFragment })
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun contentQuoteAndInviteLinksReachMainActivityAndOpenWhatTheyName() {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount("links@example.com", "1234") }
        AppHost.start()
        signIn("links@example.com", "1234")
        val controller = launch()
        val activity = controller.get()
        val main = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment).navController
        // Each link as a phone hands it on: the manifest resolves it to MainActivity, which gets it as its new intent.
        fun open(link: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(link, MainActivity::class.java.name, activity.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
            controller.newIntent(intent)
        }
        fun shownPack() = tabs(activity).currentBackStackEntry?.takeIf { it.destination.id == R.id.solteRexFragment }?.arguments
        open("https://dynamic.app.example/pack/pack-better-sleep?source=widget")
        idleUntil { shownPack()?.getString("packId") == "pack-better-sleep" }
        // A course link without its pack opens the stored pack that holds the course.
        open("https://app.mindful.example/course/course-first-breath")
        idleUntil { shownPack()?.getString("packId") == "pack-getting-started" }
        assertEquals("course-first-breath", shownPack()?.getString("courseId"))
        // The quote widget's tap opens the quote's dialog over the home tab.
        open("https://dynamic.app.example/quote/quote-notice?source=widget")
        idleUntil { main.currentDestination?.id == R.id.quoteDialog }
        assertEquals("quote-notice", main.currentBackStackEntry?.arguments?.getString("hash"))
        main.popBackStack()
        open("https://app.mindful.example/openview/quoteModal")
        idleUntil { main.currentDestination?.id == R.id.quoteModalDialog }
        main.popBackStack()
        // An invite link's token is kept for redeeming.
        open("https://app.mindful.example/redeemMonth/FRIEND7")
        val invites = GlobalContext.get().get<app.invite3.InviteRepository>().receivedInviteTokenCache
        idleUntil { (invites.observe().blockingFirst() as Optional2<*>).getOrNull() != null }
        assertEquals(InviteDataModel("FRIEND7", true), (invites.observe().blockingFirst() as Optional2<*>).getOrNull())
        controller.pause().stop().destroy()
    }

    @Test
    fun theStorePageOfASubscriptionOpensInTheBrowser() {
        AppHost.start()
        val controller = launch()
        SubscriptionNavigationHandler(null, 0).navigate(OpenGooglePlay("Annual"))
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://play.google.com/store/account/subscriptions?sku=annual", started.dataString)
        controller.pause().stop().destroy()
    }
}
