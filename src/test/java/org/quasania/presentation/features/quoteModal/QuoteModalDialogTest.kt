/*
 * Drives two global navigation paths. In the first, a destination sent through the Koin-provided
 * CompositeGlobalNavigator opens the quote modal over a running MainActivity. In the second, the
 * profile nav action reaches the profile screen from inside a tab's nested graph. The first test
 * stores a quote, launches the real activity and finds the dialog among the main nav host's child
 * fragments. The second needs only a bare activity with a NavHostFragment set to the tab bar
 * graph.
 */
package org.quasania.presentation.features.quoteModal

import androidx.fragment.app.FragmentActivity
import app.navigation5.CompositeGlobalNavigator
import destinations.OpenQuoteModal
import androidx.navigation.fragment.NavHostFragment
import app.profile.ProfileNavAction
import app.quote3.CollectionKind
import app.quote3.CollectionVisibility
import app.quote3.QuoteDataModel
import app.quote3.QuoteRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.android.host.keepSession
import org.quasania.presentation.features.profile.ProfileEntryPoint
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.quasania.android.activity.MainActivity

/** The sheets and screens that built navigators open by actions the graphs now hold. */
@RunWith(RobolectricTestRunner::class)
class QuoteModalDialogTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTabBarsQuoteModalActionOpensTheSheetShowingTodaysQuote() {
        AppHost.start()
        GlobalContext.get().get<QuoteRepository>().quoteDataStore.saveQuoteLocalState(
            listOf(
                QuoteDataModel("q1", null, null, "Breathe in", null, CollectionKind.CenterCenter, null, CollectionVisibility.External, Clock.System.now()),
            )
        ).subscribeOn(Schedulers.io()).blockingAwait()
        ShadowChoreographer.setPaused(true)
        keepSession()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The cast fails if nav_host_main_fragment holds anything other than a NavHostFragment.
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment

        // TabBarNavigator leads OpenQuoteModal from the tab bar to the quote modal.
        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(OpenQuoteModal)

        // Assigned inside the polling lambda, so the last dialog found is still available after
        // the wait.
        var dialog: QuoteModalDialog? = null
        idleUntil {
            // Null until the modal has been added to the main nav host's child fragment manager.
            dialog = host.childFragmentManager.fragments.filterIsInstance<QuoteModalDialog>().firstOrNull()
            dialog?.dialog?.window?.decorView?.let { "Breathe in" in texts(it) } == true
        }
        // The modal shows the quote and a Close control, in that order, and no other text.
        assertEquals(listOf("Breathe in", "Close"), texts(dialog!!.requireDialog().window!!.decorView))
        // Ends the activity's lifecycle before tearDown stops Koin.
        launched.pause().stop().destroy()
    }

    @Test
    fun theProfileGlobalActionLeadsFromAnyTabToTheProfileScreen() {
        AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // setGraph loads the tab bar graph, and navigating into explore_nav_graph puts a tab's
        // nested graph on the back stack. The profile action is therefore taken from inside a tab
        // and not from the start destination.
        host.navController.setGraph(R.navigation.nav_graph_tab_bar)
        host.navController.navigate(R.id.explore_nav_graph)

        // Built with true, TabBar and false; the resulting entry is expected to carry
        // isHistoryTabSelected as true.
        host.navController.navigate(ProfileNavAction(true, ProfileEntryPoint.TabBar, false))

        assertEquals(R.id.profileFragment, host.navController.currentDestination!!.id)
        assertEquals(true, host.navController.currentBackStackEntry!!.arguments!!.getBoolean("isHistoryTabSelected"))
    }
}
