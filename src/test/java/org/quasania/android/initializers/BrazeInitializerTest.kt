/*
 * Checks that starting the app through AppHost installs BrazeNotificationCreator as Braze's custom
 * notification factory. Koin is stopped after the test, so the next start begins anew.
 */
package org.quasania.android.initializers

import app.notification.local.BrazeNotificationCreator
import com.braze.Braze
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/** The app's start hands Braze the app's own push notification factory. */
@RunWith(RobolectricTestRunner::class)
class BrazeInitializerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theStartInstallsTheAppsNotificationFactory() {
        // The factory is a static field, so it is cleared first. The assertion then sees only what
        // this start set.
        Braze.customBrazeNotificationFactory = null
        AppHost.start()
        assertTrue(Braze.customBrazeNotificationFactory is BrazeNotificationCreator)
    }
}
