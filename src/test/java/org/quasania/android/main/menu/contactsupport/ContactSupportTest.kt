/*
 * Tests the contact-support form in two ways. The first drives the real screen: it types and
 * clicks through Compose semantics, then reads the ticket that BackendStub wrote to its state
 * file. The second works straight on the view model, with the app pointed at a port where nothing
 * listens. The private helpers share one route into Compose: roots finds every Compose root under
 * a view, and setTexts and click walk the unmerged semantics trees from those roots. Each test
 * builds and closes its own activity, because the class has no @After.
 */
package org.quasania.android.main.menu.contactsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import app.profile3.Listener
import app.support4.ContactSupportViewModel
import app.support4.CreateSupportTicket
import app.support4.Loaded
import app.support4.UpdateText
import app.flow3.Command
import app.flow3.Navigator
import navigator.SideMenuNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.android.host.showTabsGraph
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.android.main.menu.contactsupport.supportticketcreated.SupportTicketCreatedFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.net.ServerSocket

/** The side menu's contact-support screen over the backend stand-in, through contactSupportModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class ContactSupportTest {
    /**
     * Each test gets its own backend rule. Only startSignedIn starts it; the failing-send test
     * never does and sets its own base address instead.
     */
    @get:Rule
    val backend = BackendStub()

    /**
     * Creates the account on the started backend, starts the app, and then signs in. The form is
     * therefore sent as a signed-in user, and both the confirmation's arguments and the stored
     * ticket carry that user's e-mail.
     */
    private fun startSignedIn() {
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
    }

    @Test
    fun aMessageSentFromTheSideMenuBecomesATicketAndItsConfirmationShows() {
        startSignedIn()
        // A bare FragmentActivity is enough, because showTabsGraph puts the tabs' navigation host
        // into it and returns that host with its controller.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val (host, navController) = showTabsGraph(controller.get())

        // The navigator gets an empty weak reference and the tabs' controller. Navigating with
        // Listener must land on ContactSupportFragment, which the next wait checks.
        SideMenuNavigator(WeakReference(null), navController).navigate(Listener)
        // Yields false, and does not throw, while the primary fragment is still another one or its
        // Compose content has not yet drawn Send.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? ContactSupportFragment)?.view?.let { "Send" in texts(it) } == true }
        val form = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertTrue(texts(form).containsAll(listOf("Contact support", "Subject", "Message")))

        // Values go to the fields in the order the semantics walk finds them, so the subject comes
        // first and the message second.
        setTexts(form, "Playback stops", "The session stops after a minute.")
        // A dry run first: click skips nodes marked Disabled, so this waits until the button turns
        // on after both texts have gone through. Only then is the real click asserted.
        idleUntil { click(form, "Send", dryRun = true) }
        assertTrue(click(form, "Send"))
        // The send goes to the backend first, so the confirmation appears only after its answer.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SupportTicketCreatedFragment }

        val created = host.childFragmentManager.primaryNavigationFragment as SupportTicketCreatedFragment
        assertEquals(EMAIL, created.navArgs.email)
        // Only the root's direct children are read, and the title must be one of them as a
        // TextView.
        val shown = (created.requireView() as ViewGroup).let { root -> (0 until root.childCount).map(root::getChildAt) }
        assertTrue("Message sent" in shown.filterIsInstance<TextView>().map { it.text.toString() })
        // The first account in the state file is the one created in startSignedIn. Exactly one
        // ticket under it shows that one send made one ticket, with the subject and message typed
        // above.
        val account = JSONObject(backend.stateFile.readText()).getJSONArray("accounts").getJSONObject(0)
        val tickets = account.getJSONArray("tickets")
        assertEquals(EMAIL, account.getString("email"))
        assertEquals(1, tickets.length())
        assertEquals("Playback stops", tickets.getJSONObject(0).getString("subject"))
        assertEquals("The session stops after a minute.", tickets.getJSONObject(0).getString("message"))

        // The confirmation's back button leaves it for where the entry was picked: the form is gone from the stack.
        created.requireView().findViewById<View>(R.id.ivBackButton)!!.performClick()
        // Waits for the graph's start destination, not for a fragment type, because that is where
        // the side menu entry was picked.
        idleUntil { navController.currentDestination?.id == navController.graph.startDestinationId }
        assertEquals(navController.graph.startDestinationId, navController.currentDestination?.id)
        // Closed here by hand, since the class has no @After.
        controller.pause().stop().destroy()
    }

    @Test
    fun theFormIsSentOnlyWithBothFieldsAndAFailedSendGivesItBack() {
        // No backend listens where the app is pointed: the send fails.
        System.setProperty("quasania.api.base", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        // Started after the base address points at a port that use has already closed again.
        AppHost.start()
        // The view model is taken from a Koin scope created for its type; "support" only names
        // that scope.
        val viewModel = GlobalContext.get().createScope("support", TypeQualifier(ContactSupportViewModel::class)).get<ContactSupportViewModel>()
        val navigated = mutableListOf<Command>()
        // attachNavigator returns the state to watch, and every command the view model sends lands
        // in navigated.
        val state = viewModel.attachNavigator(object : Navigator {
            override fun navigate(event: Command) {
                navigated += event
            }
        })
        // Keeps the state observed for the whole test, so its value stays current.
        state.observeForever {}
        // Casts without a check; the waits around the send use safe casts instead, in case the
        // state is not Loaded there.
        fun loaded() = state.value as Loaded

        // UpdateText carries the subject and then the message. The subject is taken as typed, but
        // a message of spaces leaves the button off, so a blank field counts as missing.
        viewModel.handleEvent(UpdateText("Subject", "   "))
        idleUntil { loaded().viewItem.subject.text == "Subject" }
        assertFalse(loaded().viewItem.isActionButtonEnabled)
        viewModel.handleEvent(UpdateText("Subject", "A message"))
        idleUntil { loaded().viewItem.isActionButtonEnabled }
        assertTrue(loaded().viewItem.isActionButtonEnabled)

        // The send goes to the closed port, so it fails.
        viewModel.handleEvent(CreateSupportTicket("Subject", "A message"))
        // Waits for loading to turn on and then off again. After the failure, the form keeps its
        // message and no command reaches the navigator.
        idleUntil { (state.value as? Loaded)?.viewItem?.isLoading == true }
        idleUntil { (state.value as? Loaded)?.viewItem?.isLoading == false }
        assertFalse(loaded().viewItem.isLoading)
        assertEquals("A message", loaded().viewItem.message.text)
        assertTrue(navigated.isEmpty())
    }

    /** Types into the form's two text fields, in order. */
    private fun setTexts(view: View, vararg values: String) {
        // Collects every node that accepts SetText, depth-first in tree order.
        val fields = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.SetText) != null) fields += node
            node.children.forEach(::collect)
        }
        roots(view).forEach { collect(it) }
        // The i-th value goes to the i-th field found. More values than fields would index past
        // the list.
        values.forEachIndexed { i, value ->
            fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(value))
            idleUntil { true }
        }
    }

    /** Clicks the enabled control that shows [text] (or only says whether there is one); false when none does. */
    private fun click(view: View, text: String, dryRun: Boolean = false): Boolean {
        // A node matches when its own Text, or a direct child's Text, equals the text exactly.
        // This catches a button whose label sits in a child.
        fun find(node: SemanticsNode): SemanticsNode? {
            val shown = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + node.children.flatMap {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty()
            }).any { it.text == text }
            // A match also needs an OnClick action and no Disabled mark. Otherwise the search goes
            // on into the children, so the first match in tree order wins.
            if (shown && node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Disabled) == null) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        // Returns false when no root holds a match.
        val node = roots(view).firstNotNullOfOrNull(::find) ?: return false
        if (!dryRun) node.config[SemanticsActions.OnClick].action!!()
        return true
    }

    /**
     * Each ViewRootForTest is measured and laid out first, so its semantics reflect the latest
     * state. View groups are searched through all their children, and any other view adds nothing.
     */
    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode })
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PIN = "1234"
    }
}
