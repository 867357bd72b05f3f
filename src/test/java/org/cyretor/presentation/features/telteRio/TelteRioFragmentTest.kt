package org.cyretor.presentation.features.telteRio

import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.checkout.LessonsCheckoutSource
import app.navigation5.CompositeGlobalNavigator
import app.search3.NavigateToTelteRio
import app.search3.SearchNavigator
import app.subscription.info.SubscriptionNavigationHandler
import app.subscription.info.TelteRio
import checkout.SettingsCheckoutSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The subscribe sheet, as the subscription screen's and the search's subscribe commands open it over the tab bar. */
@RunWith(RobolectricTestRunner::class)
class TelteRioFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSubscriptionScreensCommandOpensTheOfferWhosePurchaseIsRefused() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val mainController = Navigation.findNavController(activity, R.id.nav_host_main_fragment)

        SubscriptionNavigationHandler(mainController, 0).navigate(TelteRio)

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<TelteRioFragment>().firstOrNull()
        idleUntil { sheet()?.view?.let { "Cc up front annual" in texts(it) } == true }
        assertEquals(SettingsCheckoutSource, sheet()!!.viewModel.value.source)
        assertTrue(click(sheet()!!.requireView(), "Up front button top text continue"))
        // Play Billing's stand-in refuses the purchase: the sheet says so and stays open.
        val refused = "The purchase did not go through: Google Play billing is not available"
        idleUntil { refused in texts(sheet()!!.requireView()) }
        assertTrue(click(sheet()!!.requireView(), "Cc up front restore purchase"))
        idleUntil { "No earlier purchase was found to restore" in texts(sheet()!!.requireView()) }
        assertEquals(R.id.telteRioFragment, mainController.currentDestination?.id)
        launched.pause().stop().destroy()
    }

    @Test
    fun aLockedLessonFromSearchOpensTheSheetWithTheLessonAsSource() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val mainController = Navigation.findNavController(activity, R.id.nav_host_main_fragment)

        SearchNavigator(mainController, GlobalContext.get().get<CompositeGlobalNavigator>()).navigate(NavigateToTelteRio("lesson-1", true))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.fragments.any { it is TelteRioFragment } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<TelteRioFragment>().first()
        assertEquals(LessonsCheckoutSource("lesson-1", false), sheet.viewModel.value.source)
        launched.pause().stop().destroy()
    }
}
