/*
 * Starts the app through AppHost, takes its FirebaseLogger from Koin and calls it, then checks
 * that the default FirebaseApp has the project id "quasania-local". The test passes only if
 * AppHost.start has already initialized that default app.
 */
package org.quasania.android.analytics

import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.analytics.logger.FirebaseLogger
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseLoggerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAppsFirebaseLoggerRunsOnTheFirebaseAppTheStartInitialized() {
        AppHost.start()
        val logger = GlobalContext.get().get<FirebaseLogger>()

        // Crashlytics and Analytics throw when no default Firebase app was started.
        logger.setUserId("user-1")
        // Reaching the assertion means neither logger call threw.
        logger.logEvent("Media Start", mapOf("position" to 12, "title" to "Breathing"))

        assertEquals("quasania-local", FirebaseApp.getInstance().options.projectId)
    }
}
