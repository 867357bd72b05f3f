/*
 * Replaces the app's FirebaseLogger in Koin with a recorder and sends one notification setting
 * through AnalyticsManager to see what reaches the logger. The order of steps matters.
 * AppHost.start builds the graph, loadKoinModules then swaps in the recorder, and only after that
 * is the manager fetched and initialized, so that it resolves the recorder.
 */
package org.quasania.android.analytics

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.quasania.android.analytics.logger.FirebaseLogger
import org.quasania.android.host.AppHost
import org.quasania.presentation.common.models.user.UserViewItem
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {
    /**
     * Keeps each event name with its properties, in call order; user id and identify calls are
     * ignored.
     */
    private class RecordingFirebaseLogger : FirebaseLogger {
        val events = mutableListOf<Pair<String, Map<String, Any>>>()
        override fun setUserId(uuid: String?) = Unit
        override fun logEvent(eventName: String, properties: Map<String, Any>) {
            events += eventName to properties
        }
        override fun identifyUser(user: UserViewItem) = Unit
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aNotificationSettingGoesThroughTheMiddlewareToTheLoggers() {
        AppHost.start()
        val firebase = RecordingFirebaseLogger()
        loadKoinModules(module { single<FirebaseLogger> { firebase } })
        val manager = GlobalContext.get().get<AnalyticsManager>()
        manager.initialize()

        manager.updateSystemNotificationSettings(false)

        // The middleware adds the opt-out event after the setting itself.
        assertEquals(listOf("Setting Notification", "Notification Opt Out"), firebase.events.map { it.first })
        // The false setting is reported as the value "disabled" on the first event.
        assertEquals("disabled", firebase.events[0].second["value"])
    }
}
