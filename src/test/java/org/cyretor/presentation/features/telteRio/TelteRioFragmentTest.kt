/*
 * Drives the main activity under Robolectric to open the subscribe sheet from two entry points,
 * and checks the source held by the sheet's view model. The first test starts a backend stub
 * process with a free account and signs in. It then walks from the side menu through account,
 * subscription info and subscribe by clicking on view text, tries a purchase and a restore,
 * expects the refusal texts, and checks that the main navigation stays on the sheet. The second
 * test keeps a session and goes straight to the sheet through the search navigator. In both,
 * choreographer frames are paused before the activity is built.
 */
package org.cyretor.presentation.features.telteRio

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.checkout.LessonsCheckoutSource
import app.navigation5.CompositeGlobalNavigator
import app.search3.NavigateToTelteRio
import app.search3.SearchNavigator
import app.profile3.ComposerHolder
import checkout.SettingsCheckoutSource
import navhost.hostFragment
import navigator.SideMenuNavigator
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
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.android.host.keepSession
import org.quasania.android.main.menu.account.AccountFragment
import org.quasania.presentation.features.subscriptionInfo.info.SubscriptionInfoFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import java.lang.ref.WeakReference
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The subscribe sheet, as a free user's subscription row and the search's locked items open it over the tab bar. */
@RunWith(RobolectricTestRunner::class)
class TelteRioFragmentTest {
    /**
     * Holds the stub's state file. JUnit removes the folder after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Null in the test that starts no stub, so tearDown stops one only when it exists.
     */
    private var stub: BackendStubProcess? = null

    @After
    fun tearDown() {
        stub?.stop()
        stopKoin()
    }

    @Test
    fun aFreeUsersSubscribeRowOpensTheOfferWhosePurchaseIsRefused() {
        // The free account is created on the stub before the app starts and signs in.
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount("free@example.com", "1234") }
        AppHost.start()
        signIn("free@example.com", "1234")
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        // The main nav host's controller, used at the end to confirm the sheet is still the
        // current destination.
        val mainController = Navigation.findNavController(activity, R.id.nav_host_main_fragment)
        val tabs = hostFragment(R.id.nav_tabbar_container, activity)
        // Finds the fragment that owns the tab bar container, then the nav host in its child
        // manager. The account screens are expected there, so the waits below watch its primary
        // navigation fragment.
        val tabBar = FragmentManager.findFragment<Fragment>(activity.findViewById<View>(R.id.nav_tabbar_container)!!)
        val tabsHost = tabBar.childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment

        // Side menu -> Account -> Subscription -> Subscribe, as the user goes.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.side_menu_nav_graph
        // ComposerHolder is what the side menu navigator is given. The next wait expects an
        // AccountFragment as a result.
        SideMenuNavigator(WeakReference(activity), tabs).navigate(ComposerHolder)
        idleUntil { tabsHost.childFragmentManager.primaryNavigationFragment is AccountFragment }
        // click returns whether it found and clicked a view with that text, so idleUntil keeps
        // retrying until the screen has drawn it.
        idleUntil { click(tabsHost.childFragmentManager.primaryNavigationFragment!!.requireView(), "Subscription") }
        idleUntil { tabsHost.childFragmentManager.primaryNavigationFragment is SubscriptionInfoFragment }
        idleUntil { click(tabsHost.childFragmentManager.primaryNavigationFragment!!.requireView(), "Subscribe") }

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // Looked up on every call, because the sheet is only added once navigation completes.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<TelteRioFragment>().firstOrNull()
        // The sheet counts as ready once its view shows the yearly offer.
        idleUntil { sheet()?.view?.let { "Yearly" in texts(it) } == true }
        // A sheet opened from the subscription screen holds the settings source.
        assertEquals(SettingsCheckoutSource, sheet()!!.viewModel.value.source)
        assertTrue(click(sheet()!!.requireView(), "Up front button top text continue"))
        // Play Billing's stand-in refuses the purchase: the sheet says so and stays open.
        val refused = "The purchase did not go through: Google Play billing is not available"
        idleUntil { refused in texts(sheet()!!.requireView()) }
        // After the refusal, the restore button still works on the same sheet.
        assertTrue(click(sheet()!!.requireView(), "Restore purchase"))
        idleUntil { "No earlier purchase was found to restore" in texts(sheet()!!.requireView()) }
        // Neither the refused purchase nor the failed restore closed the sheet.
        assertEquals(R.id.telteRioFragment, mainController.currentDestination?.id)
        // Runs the rest of the activity lifecycle before tearDown stops Koin.
        launched.pause().stop().destroy()
    }

    @Test
    fun aLockedLessonFromSearchOpensTheSheetWithTheLessonAsSource() {
        AppHost.start()
        // No stub is started here, so stub stays null for tearDown.
        keepSession()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val mainController = Navigation.findNavController(activity, R.id.nav_host_main_fragment)

        // The sheet is expected in the main nav host, so the wait below looks among that host's
        // child fragments.
        SearchNavigator(mainController, GlobalContext.get().get<CompositeGlobalNavigator>()).navigate(NavigateToTelteRio("lesson-1", true))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.fragments.any { it is TelteRioFragment } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TelteRioFragment>().first()
        // The source carries the lesson id from the navigation event.
        assertEquals(LessonsCheckoutSource("lesson-1", false), sheet.viewModel.value.source)
        launched.pause().stop().destroy()
    }
}
