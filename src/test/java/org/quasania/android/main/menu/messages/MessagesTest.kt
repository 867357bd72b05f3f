/*
 * Drives the messages destination end to end under Robolectric. It starts the app's dependency
 * container through AppHost and shows the tabs' navigation graph in a bare FragmentActivity.
 * SideMenuNavigator then navigates for DefinitionLambda, and the test waits for MessagesFragment
 * and the ContentCardsFragment nested inside it. Finally it checks the toolbar title and taps the
 * toolbar's back arrow to return to the graph's start destination.
 */
package org.quasania.android.main.menu.messages

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import app.profile3.DefinitionLambda
import com.braze.ui.contentcards.ContentCardsFragment
import navigator.SideMenuNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.showTabsGraph
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/** The messages screen, opened by the side menu's navigator through the tabs' graph. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @After
    fun tearDown() {
        // stopKoin clears the global Koin context, so container state from this test does not
        // carry into the next one run in the same process.
        stopKoin()
    }

    @Test
    fun theMessagesEntryOpensTheCardListAndItsBarGoesBack() {
        AppHost.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val (host, navController) = showTabsGraph(activity)

        // The WeakReference is empty, so only the NavController passed beside it can carry out the
        // navigation.
        SideMenuNavigator(WeakReference(null), navController).navigate(DefinitionLambda)
        // Fragment transactions commit asynchronously, so the test waits until the host's primary
        // navigation fragment is the messages screen.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is MessagesFragment }
        val messages = host.childFragmentManager.primaryNavigationFragment as MessagesFragment
        // MessagesFragment adds its card list in a later transaction of its own, hence this second
        // wait.
        idleUntil { messages.childFragmentManager.findFragmentById(R.id.fragment_messages_main) != null }
        assertTrue(messages.childFragmentManager.findFragmentById(R.id.fragment_messages_main) is ContentCardsFragment)
        val bar = messages.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("Messages", bar.title)

        // The bar's back arrow goes back to where the entry was picked.
        (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton }.performClick()
        // Back navigation is also asynchronous; the test waits for the start destination before
        // asserting it.
        idleUntil { navController.currentDestination?.id == navController.graph.startDestinationId }
        assertEquals(navController.graph.startDestinationId, navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }
}
