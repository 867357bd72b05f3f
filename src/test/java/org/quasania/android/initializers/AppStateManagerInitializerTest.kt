package org.quasania.android.initializers

import androidx.fragment.app.FragmentActivity
import app.state2.AppStateManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start publishes whether a screen of the app is shown to AppStateManager. */
@RunWith(RobolectricTestRunner::class)
class AppStateManagerInitializerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAppCountsAsInTheForegroundWhileOneOfItsScreensIsStarted() {
        AppHost.start()
        val state = GlobalContext.get().get<AppStateManager>()
        assertTrue(state.isEnabled)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        idleUntil { !state.isEnabled }
        assertFalse(state.isEnabled)

        // The process counts as stopped a moment after its last screen stops.
        controller.pause().stop()
        idleUntil { state.isEnabled }
        assertTrue(state.isEnabled)
        controller.destroy()
    }
}
