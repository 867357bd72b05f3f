/*
 * Checks that the main navigation graph routes the tab bar's quote action to a dialog destination
 * built on QuoteDialog, then shows that dialog with the action's arguments and waits until it
 * renders the quote saved beforehand. The quote goes into the repository's local store before any
 * UI exists, so the dialog finds it when it loads. The graph is only inflated and never set on the
 * controller, so the destination is checked by lookup and the dialog is shown by hand.
 */
package org.quasania.presentation.features.quoteDialog

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.navigation7.TabBarToQuoteDialogAction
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
import org.quasania.presentation.features.quoteDialog.analytics.QuoteAnalyticsSource
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The quote sheet (QuoteDialog) that the tab bar's navigator opens for a quote's details. */
@RunWith(RobolectricTestRunner::class)
class QuoteDialogTest {
    @After
    fun tearDown() {
        // Ends the global Koin context this test reads through GlobalContext, so the repository
        // and stored quote do not carry into the next test.
        stopKoin()
    }

    @Test
    fun theTabBarsQuoteActionOpensTheSheetShowingTheStoredQuote() {
        AppHost.start()
        // blockingAwait holds the test until the write on the io scheduler completes, so "q1" is
        // stored before the dialog queries it.
        GlobalContext.get().get<QuoteRepository>().quoteDataStore.saveQuoteLocalState(
            listOf(
                QuoteDataModel("q1", null, null, "Be here now", null, CollectionKind.CenterCenter, null, CollectionVisibility.External, Clock.System.now()),
            )
        ).subscribeOn(Schedulers.io()).blockingAwait()
        // A bare FragmentActivity hosting a NavHostFragment is enough to get a NavController whose
        // inflater can read the app's graphs.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once; its navController cannot be read before the
        // fragment is created.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val action = TabBarToQuoteDialogAction("q1", QuoteAnalyticsSource.Widget)

        // The main graph leads the tab bar's action to the quote sheet.
        val graph = host.navController.navInflater.inflate(R.navigation.nav_graph_main)
        // The !! fails the test if nav_graph_main has no such action, and the cast fails if the
        // action's target is not a dialog destination.
        val destination = graph.findNode(graph.getAction(action.actionId)!!.destinationId) as DialogFragmentNavigator.Destination
        assertEquals(QuoteDialog::class.java.name, destination.className)

        // The action's arguments (quote id "q1" and the Widget source) become the fragment's
        // arguments, as navigating would set them.
        val dialog = QuoteDialog().apply { arguments = action.arguments }
        dialog.show(activity.supportFragmentManager, null)
        // Polls because the quote loads asynchronously after show(); the window is null until the
        // dialog is created.
        idleUntil { dialog.dialog?.window?.decorView?.let { "Be here now" in texts(it) } == true }
        // Exact list: the quote is the only text in the sheet.
        assertEquals(listOf("Be here now"), texts(dialog.requireDialog().window!!.decorView))
    }
}
