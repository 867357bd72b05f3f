/*
 * Tests the sleep timer picker fragments against the app's Koin graph. show starts the app and
 * puts in a proxy AnalyticsManager that records each logEvent argument. It then adds the fragment
 * to a bare FragmentActivity and waits for its options. timerState subscribes to SleepTimerManager
 * only long enough to read one state. One test publishes a track through PlayerModeManager2, picks
 * an option and then Off, and checks the timer state and the MediaSleepTimer events. The other
 * picks an option with no track and expects ResetState and no event.
 */
package org.quasania.android.main.player.sleeptimer.picker

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.course.details.Maximized
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.MediaSleepTimer
import org.quasania.android.host.AppHost
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.testTrack
import org.quasania.android.host.texts
import org.quasania.android.main.player.sleeptimer.picker.player.PlayerSleepTimerPickerFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sleeptimer.ResetState
import sleeptimer.SetState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerState2

/** The sleep timer pickers over the app's Koin: the option picked is the timer SleepTimerManager runs. */
@RunWith(RobolectricTestRunner::class)
class SleepTimerPickerTest {
    /**
     * Filled by the proxy in show. JUnit builds a new instance for each test, so events never
     * carry over between tests.
     */
    private val events = mutableListOf<Any>()

    @After
    fun tearDown() {
        // Stops the global Koin context so each test's AppHost.start() begins from none.
        stopKoin()
    }

    /** Starts the app, records the analytics events, and shows [fragment] in an activity. */
    private fun show(fragment: Fragment): View {
        AppHost.start()
        // Only methods whose name starts with logEvent record anything, and the recorded value is
        // their first argument. Every call returns null.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsManager::class.java)) { _, method, args ->
            if (method.name.startsWith("logEvent")) events += args[0]
            null
        } as AnalyticsManager
        // Loaded after AppHost.start(), once the Koin context exists, so later lookups of
        // AnalyticsManager in the graph can resolve to the recorder.
        loadKoinModules(module { single { recorder } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = activity.findViewById<View>(android.R.id.content)!!
        // The options appear asynchronously, so show waits for the "30 minutes" label before any
        // test tries to click one.
        idleUntil { "30 minutes" in texts(root) }
        return root
    }

    private fun timerState(): SleepTimerState2? {
        var state: SleepTimerState2? = null
        // Each call subscribes afresh and keeps the latest state delivered. The subscription is
        // disposed afterwards, so repeated reads leave no subscribers behind.
        val subscription = GlobalContext.get().get<SleepTimerManager>().observeState().subscribe { state = it }
        idleUntil { state != null }
        subscription.dispose()
        return state
    }

    @Test
    fun theOptionPickedInThePlayerRunsForItsTrackAndIsLogged() {
        val track = testTrack("course-1", 150_000L)
        val root = show(PlayerSleepTimerPickerFragment())
        (GlobalContext.get().get<PlayerModeManager>() as PlayerModeManager2).playbackStateSubject.onNext(Maximized(track))
        shadowOf(Looper.getMainLooper()).idle()

        click(root, "30 minutes")
        // The condition calls timerState, which itself idles until a state arrives, so the test
        // polls until the manager reports SetState.
        idleUntil { timerState() is SetState }

        // The expected SetState pairs THIRTY_MIN with the published track, so this checks both the
        // option picked and the track it runs for.
        assertEquals(SetState(SleepTimer.THIRTY_MIN, track), timerState())
        val logged = events.filterIsInstance<MediaSleepTimer>().single()
        assertEquals(MediaSleepTimer.SleepTimerAction.START, logged.action)
        // Thirty minutes in milliseconds is 30 × 60,000 = 1,800,000, the duration the START event
        // must carry.
        assertEquals(30 * 60_000L, logged.sleepDuration)

        click(root, "Off")
        idleUntil { timerState() == ResetState }
        assertEquals(ResetState, timerState())
        // The test checks only the last event, because the START event is still in the list.
        assertEquals(MediaSleepTimer.SleepTimerAction.STOP, events.filterIsInstance<MediaSleepTimer>().last().action)
    }

    @Test
    fun withNoTrackInThePlayerNoTimerIsSet() {
        val root = show(SleepTimerPickerFragment())

        // click returns whether a view with this label was found, so this also proves the option
        // is offered.
        assertTrue(click(root, "End of session"))
        shadowOf(Looper.getMainLooper()).idle()

        // No Maximized state was published, so the pick leaves the manager in ResetState and
        // nothing is logged.
        assertEquals(ResetState, timerState())
        assertTrue(events.none { it is MediaSleepTimer })
    }
}
