package org.quasania.android.main.tabBar

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.optional.Optional2
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.batteryoptimization.ShowBatteryOptimizationCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The battery saving dialog the tab bar shows 30 s after it opens, once the first playback stored its flag, against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class BatteryOptimizationDialogTest {
    @get:Rule
    val backend = BackendStub()

    // The dialog's 30 s timer runs on RxJava's computation scheduler: the test moves its clock.
    private val clock = TestScheduler()

    @After
    fun restoreScheduler() = RxJavaPlugins.setComputationSchedulerHandler(null)

    private val message = "Battery saving can stop reminders and downloads. Turn it off for this app?"

    private fun showingDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text.toString() == message }

    @Test
    fun theStoredFlagShowsTheDialogAfter30SecondsAndNotNowKeepsItFromShowingAgain() {
        backend.start().apply { createAccount("battery@example.com", "2468") }
        AppHost.start()
        signIn("battery@example.com", "2468")
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // What the first playback stores while the app is in the foreground (PlaybackEventHandler).
        val flag = GlobalContext.get().get<ShowBatteryOptimizationCacheImpl>()
        flag.add(true).blockingAwait()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()

        idleUntil { clock.advanceTimeBy(30, TimeUnit.SECONDS); showingDialog() != null }
        val dialog = showingDialog()!!
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { !dialog.isShowing && flag.observe().blockingFirst() == Optional2.Success(false) }
        assertEquals(Optional2.Success(false), flag.observe().blockingFirst())
        launched.pause().stop().destroy()

        // The next start of the tab bar shows it no more.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup()
        var rounds = 0
        idleUntil { clock.advanceTimeBy(30, TimeUnit.SECONDS); ++rounds == 10 }
        assertFalse(showingDialog() != null)
        again.pause().stop().destroy()
    }
}
