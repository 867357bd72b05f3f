/*
 * Opens the notification settings screen through the side menu's navigator inside the tabs' graph.
 * It checks the rows, the stored reminder shown there, the close action, and the reminder switch
 * that stores a reminder and schedules its days. openNotificationSettings starts the app and fills
 * controller, host and navController, which both tests and tearDown then use, so it runs first in
 * each test. The reminder is read from RemindersCache, and alarms go to the platform AlarmManager,
 * whose Robolectric shadow records them.
 */
package org.quasania.android.main.menu.dalrevio

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import android.app.AlarmManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.profile3.BoxAlignment
import app.reminders.RemindersCache
import app.util.optional.Optional2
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
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.showTabsGraph
import org.quasania.android.host.texts
import org.quasania.android.main.menu.reminders.ReminderFragment
import org.quasania.android.notifications.local.scheduler.LocalNotificationScheduler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.time.DayOfWeek
import java.util.concurrent.TimeUnit

/** The notification settings (DalreVioFragment), opened by the side menu's navigator through the tabs' graph. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    /**
     * Cancels the alarms while Koin is still up, because the scheduler comes from Koin. getOrNull
     * makes this a no-op when Koin never started. The TestObserver's zero-wait await turns true
     * once cancelAll completes, and idleUntil lets the looper get there.
     */
    @After
    fun tearDown() {
        // The scheduler works on the main looper: its alarms are cancelled as the looper runs.
        GlobalContext.getOrNull()?.get<LocalNotificationScheduler>()?.cancelAll()?.test()?.let { cancel -> idleUntil { cancel.await(0, TimeUnit.MILLISECONDS) } }
        controller.pause().stop().destroy()
        // Stops Koin last, so the next test can start the app again on an empty container.
        stopKoin()
    }

    @Test
    fun theNotificationsEntryListsTheSettingsAndTheStoredReminder() {
        val view = openNotificationSettings()
        // Nothing is set yet: no reminder is stored, and no user has moments or quotes on.
        val rows = listOf("Mindful moments", "Meditation reminders", "Email notifications", "Choose your preferences", "Do not disturb", "Quotes")
        idleUntil { texts(view).containsAll(rows) }
        assertTrue(texts(view).toString(), texts(view).containsAll(rows + "Off"))

        // A reminder stored (as the reminder screen stores it) shows at its time, on every day.
        val days = DayOfWeek.values().map { ReminderRepeatOptionData(it.name.lowercase().replaceFirstChar(Char::titlecase), true) }
        // blockingAwait stores the reminder before the wait, and the screen must then pick it up
        // from the cache without reopening.
        GlobalContext.get().get<RemindersCache>().add(ReminderOptionData(true, 8, 30, days)).blockingAwait()
        // 8 and 30 show as 8:30 AM, and seven days on show as Daily.
        idleUntil { "8:30 AM, Daily" in texts(view) }
        assertTrue(texts(view).toString(), "8:30 AM, Daily" in texts(view))

        // Close goes back to where the entry was picked.
        assertTrue(click(view, "Close"))
        // Close pops back to the graph's start destination, where the side menu entry was picked.
        idleUntil { navController.currentDestination?.id == navController.graph.startDestinationId }
        assertEquals(navController.graph.startDestinationId, navController.currentDestination?.id)
    }

    @Test
    fun theReminderSwitchStoresTheReminderAndSchedulesItsDays() {
        // Set before the screen opens, so the shadow AlarmManager reports that exact alarms may be
        // scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val view = openNotificationSettings()
        idleUntil { "Meditation reminders" in texts(view) }
        assertTrue(click(view, "Meditation reminders"))
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ReminderFragment }
        val reminder = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // No reminder is stored: it shows off, at the default time, on every day.
        idleUntil { "7:30 AM" in texts(reminder) }
        // With nothing stored, the screen shows 7:30 AM, every day.
        assertTrue(texts(reminder).toString(), texts(reminder).containsAll(listOf("Daily reminder", "7:30 AM", "Every day")))

        // Fails if no switch is found under the reminder screen.
        assertTrue(clickSwitch(reminder))
        // The reminder is stored on, its seven days are scheduled, and the screen goes back.
        idleUntil { navController.currentDestination?.id == R.id.dalreVioFragment }
        // The cache hands the reminder back inside Optional2; the cast fails if nothing was
        // stored.
        val stored = (GlobalContext.get().get<RemindersCache>().observe().blockingFirst() as Optional2<*>).getOrNull() as ReminderOptionData
        assertEquals(Triple(true, 7, 30), Triple(stored.isEnabled, stored.hour, stored.minute))
        // One alarm per enabled day: seven days on gives seven scheduled alarms.
        assertEquals(7, shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        // The settings screen now shows the stored reminder at its default time, 7:30 AM, Daily.
        idleUntil { "7:30 AM, Daily" in texts(host.childFragmentManager.primaryNavigationFragment!!.requireView()) }
        assertTrue("7:30 AM, Daily" in texts(host.childFragmentManager.primaryNavigationFragment!!.requireView()))
    }

    /**
     * Set by openNotificationSettings and used by the tests and by tearDown.
     */
    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var host: NavHostFragment
    private lateinit var navController: NavController

    /** The side menu's notifications entry, picked through the tabs' graph; the screen it opens. */
    private fun openNotificationSettings(): View {
        // Started before the activity, so the screens can get what they need from Koin.
        AppHost.start()
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Keeps the host and controller that showTabsGraph returns in the fields.
        showTabsGraph(controller.get()).let { (shownHost, shownNavController) -> host = shownHost; navController = shownNavController }

        // The navigator gets an empty weak reference and the tabs' controller; BoxAlignment is the
        // entry that must lead to DalreVioFragment.
        SideMenuNavigator(WeakReference(null), navController).navigate(BoxAlignment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is DalreVioFragment }
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** Clicks the first switch under [view]. */
    private fun clickSwitch(view: View): Boolean = when (view) {
        is ViewRootForTest -> clickSwitch(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).any { clickSwitch(view.getChildAt(it)) }
        else -> false
    }

    /**
     * A switch here is a node with both a click action and a ToggleableState. The search is
     * depth-first, and any stops at the first node clicked.
     */
    private fun clickSwitch(node: SemanticsNode): Boolean {
        val action = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (action != null && node.config.getOrNull(SemanticsProperties.ToggleableState) != null) {
            action()
            return true
        }
        return node.children.any { clickSwitch(it) }
    }
}
