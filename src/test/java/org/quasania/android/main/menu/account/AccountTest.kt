/*
 * Tests the account screen without the main activity: a bare FragmentActivity hosts the tabs'
 * graph through showTabsGraph, and SideMenuNavigator sends it to the account screen for
 * ComposerHolder. openAccount and openRow identify each screen as the tab host's primary
 * navigation fragment, the destination in front, and wait for it by type. Tests that need a user
 * start the backend with an account and sign in before AppHost's graph is used; the display and
 * download tests start only AppHost. Stored settings are read back through the app's own
 * Koin-provided reader and repository, and each test takes its activity through pause, stop and
 * destroy at its end.
 */
package org.quasania.android.main.menu.account

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.cache.download.DownloadSettingsRepository
import app.home.state.ObserveLocalSettingsUseCase
import app.model.DarkModeSetting
import app.profile3.ComposerHolder
import navigator.SideMenuNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.showTabsGraph
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.android.main.menu.account.displaysettings.DisplaySettingsFragment
import org.quasania.android.main.menu.account.downloadsettings.DownloadSettingsFragment
import org.quasania.presentation.features.subscriptionInfo.details.SubscriptionDetailsFragment
import org.quasania.presentation.features.subscriptionInfo.info.SubscriptionInfoFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/** The account screen, opened by the side menu's Account entry through the tabs' graph. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A JUnit rule; tests that need an account start it and create the account on it.
     */
    @get:Rule
    val backend = BackendStub()

    /** The account screen as the side menu's Account entry opens it, over [showTabsGraph]. */
    private fun openAccount(): Triple<ActivityController<FragmentActivity>, NavHostFragment, NavController> {
        // A plain FragmentActivity, not the app's main activity, is enough to host the tabs'
        // graph.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val (host, navController) = showTabsGraph(controller.get())
        // The navigator is built on the tabs' NavController and navigates for ComposerHolder as
        // the side menu's Account entry does.
        SideMenuNavigator(WeakReference(null), navController).navigate(ComposerHolder)
        // Navigation completes asynchronously, so the account fragment is awaited before it is
        // returned.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AccountFragment }
        return Triple(controller, host, navController)
    }

    /** Clicks [row] on the account screen and returns the screen it opens. */
    private inline fun <reified T : Fragment> openRow(host: NavHostFragment, account: AccountFragment, row: String): T {
        // click is polled because the row may not be on screen yet; reified T lets the wait check
        // the opened screen's type, and the cast throws if another screen opened.
        idleUntil { click(account.requireView(), row) }
        idleUntil { host.childFragmentManager.primaryNavigationFragment is T }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    @Test
    fun theAccountEntryShowsTheSignedInUsersEmail() {
        // The account is created on the backend before AppHost starts and signIn uses it.
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        val (controller, host, navController) = openAccount()
        val account = host.childFragmentManager.primaryNavigationFragment as AccountFragment
        // The email arrives after the screen is first drawn, so it is awaited before all three
        // texts are checked.
        idleUntil { EMAIL in texts(account.requireView()) }

        val shown = texts(account.requireView())
        // Each failure message names the missing text and lists what was shown.
        listOf("Account", EMAIL, "Not subscribed").forEach { assertTrue("$it in $shown", it in shown) }
        controller.pause().stop().destroy()
    }

    @Test
    fun theSubscriptionEntryShowsAnUnpaidAccountAndGoesBack() {
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        val (controller, host, navController) = openAccount()
        val account = host.childFragmentManager.primaryNavigationFragment as AccountFragment
        val info = openRow<SubscriptionInfoFragment>(host, account, "Subscription")
        idleUntil { "Not subscribed" in texts(info.requireView()) }
        assertTrue("Not subscribed" in texts(info.requireView()))

        // The screen's own Back button returns to the account destination in the same
        // NavController.
        assertTrue(click(info.requireView(), "Back"))
        idleUntil { navController.currentDestination?.id == R.id.accountFragment }
        assertEquals(R.id.accountFragment, navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }

    @Test
    fun aSubscribersDetailsShowTheirPlansDates() {
        backend.start().apply {
            createAccount(EMAIL, PIN)
            // The backend marks the account as subscribed.
            subscribe(EMAIL)
        }
        AppHost.start()
        signIn(EMAIL, PIN)
        val (controller, host, navController) = openAccount()
        val account = host.childFragmentManager.primaryNavigationFragment as AccountFragment
        // Waiting for Subscribed makes sure the subscription state has loaded before its row is
        // clicked.
        idleUntil { "Subscribed" in texts(account.requireView()) }
        assertTrue(click(account.requireView(), "Subscription"))
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SubscriptionInfoFragment }
        val info = host.childFragmentManager.primaryNavigationFragment as SubscriptionInfoFragment
        idleUntil { click(info.requireView(), "Subscription details") }
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SubscriptionDetailsFragment }
        val details = host.childFragmentManager.primaryNavigationFragment as SubscriptionDetailsFragment
        idleUntil { texts(details.requireView()).any { it.startsWith("Joined on ") } }

        // The stand-in's subscription runs a year from now and is set to renew.
        val shown = texts(details.requireView())
        assertTrue("joined in $shown", shown.any { it.startsWith("Joined on ") })
        // Either an end or a renewal date is accepted.
        assertTrue("end in $shown", shown.any { it.startsWith("Ends on ") || it.startsWith("Renews on ") })
        assertTrue(click(details.requireView(), "Back"))
        idleUntil { navController.currentDestination?.id == R.id.subscriptionInfoFragment }
        assertEquals(R.id.subscriptionInfoFragment, navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }

    @Test
    fun aPickedDisplaySettingIsStoredAndReadBack() {
        // No backend account is needed; the display setting is stored on the device.
        AppHost.start()
        val (controller, host, navController) = openAccount()
        val account = host.childFragmentManager.primaryNavigationFragment as AccountFragment
        val display = openRow<DisplaySettingsFragment>(host, account, "Display settings")
        // Nothing stored yet: the app follows the system.
        idleUntil { display.viewModel.getViewModelState().value != null }
        assertEquals(DarkModeSetting.USER_SETTINGS, display.viewModel.getViewModelState().value)

        assertTrue(click(display.requireView(), "Dark"))
        // Clicking Dark changes the view model's state to ON.
        idleUntil { display.viewModel.getViewModelState().value == DarkModeSetting.ON }
        assertEquals(DarkModeSetting.ON, display.viewModel.getViewModelState().value)
        // Stored: the app's own reader of the setting gets it.
        assertEquals(DarkModeSetting.ON, GlobalContext.get().get<ObserveLocalSettingsUseCase>().buildSingle(null).blockingFirst())
        controller.pause().stop().destroy()
    }

    @Test
    fun smartDownloadTurnedOnIsStoredAndOffersTheWifiRestriction() {
        AppHost.start()
        val (controller, host, navController) = openAccount()
        val account = host.childFragmentManager.primaryNavigationFragment as AccountFragment
        val downloads = openRow<DownloadSettingsFragment>(host, account, "Download settings")
        idleUntil { "Smart download" in texts(downloads.requireView()) }
        // The wifi row is hidden while smart download is off.
        assertTrue("Allowed on wifi" !in texts(downloads.requireView()))

        assertTrue(click(downloads.requireView(), "Smart download"))
        // Turning smart download on reveals the wifi restriction row.
        idleUntil { "Allowed on wifi" in texts(downloads.requireView()) }
        assertTrue("Allowed on wifi" in texts(downloads.requireView()))
        // The repository's first emission shows smart download stored on and daily download left
        // off.
        val stored = GlobalContext.get().get<DownloadSettingsRepository>().observeDownloadSettings().blockingFirst()
        assertTrue(stored.isSmartDownloadEnabled)
        assertTrue(!stored.isDailyDownloadEnabled)
        controller.pause().stop().destroy()
    }

    /**
     * The one account the subscription tests create and sign in with.
     */
    private companion object {
        const val EMAIL = "ann@example.com"
        const val PIN = "1234"
    }
}
