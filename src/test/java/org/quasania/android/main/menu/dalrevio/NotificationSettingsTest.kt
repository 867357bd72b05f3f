package org.quasania.android.main.menu.dalrevio

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.profile3.BoxAlignment
import app.reminders.RemindersCache
import navigator.SideMenuNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.data.home.reminders.ReminderOptionData
import org.quasania.android.data.home.reminders.ReminderRepeatOptionData
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.time.DayOfWeek

/** The notification settings (DalreVioFragment), opened by the side menu's navigator through the tabs' graph. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNotificationsEntryListsTheSettingsAndTheStoredReminder() {
        AppHost.start()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = NavHostFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_tab_bar)
        // A plain screen stands where the menu would be (the menu itself needs MainActivity).
        val menu = FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = View.generateViewId(); setClassName(Fragment::class.java.name) }
        graph.addDestination(menu)
        graph.setStartDestination(menu.id)
        navController.graph = graph

        SideMenuNavigator(WeakReference(null), navController).navigate(BoxAlignment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is DalreVioFragment }
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Nothing is set yet: no reminder is stored, and no user has moments or quotes on.
        val rows = listOf("Mindful moments", "Meditation reminders", "Email notifications", "Choose your preferences", "Do not disturb", "Quotes")
        idleUntil { texts(view).containsAll(rows) }
        assertTrue(texts(view).toString(), texts(view).containsAll(rows + "Off"))

        // A reminder stored (as the reminder screen stores it) shows at its time, on every day.
        val days = DayOfWeek.values().map { ReminderRepeatOptionData(it.name.lowercase().replaceFirstChar(Char::titlecase), true) }
        GlobalContext.get().get<RemindersCache>().add(ReminderOptionData(true, 8, 30, days)).blockingAwait()
        idleUntil { "8:30 AM, Daily" in texts(view) }
        assertTrue(texts(view).toString(), "8:30 AM, Daily" in texts(view))

        // Close goes back to where the entry was picked.
        assertTrue(click(view, "Close"))
        idleUntil { navController.currentDestination?.id == menu.id }
        assertEquals(menu.id, navController.currentDestination?.id)
        controller.pause().stop().destroy()
    }

    /** Clicks the control around the text [text]; false when none holds it. */
    private fun click(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> click(view.semanticsOwner.unmergedRootSemanticsNode, text)
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }

    private fun click(node: SemanticsNode, text: String): Boolean {
        if (node.children.any { click(it, text) }) return true
        val action = node.config.getOrNull(SemanticsActions.OnClick)?.action ?: return false
        if ((node.children + node).none { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }) return false
        action()
        return true
    }
}
