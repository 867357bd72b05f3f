package org.quasania.presentation.features.selftimer.player

import androidx.navigation.fragment.NavHostFragment
import app.course.details.Maximized
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.course.details.SelfTimerDetails
import app.navigation5.CompositeGlobalNavigator
import destinations.TimerPlayer
import app.course.details.Hidden
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.PlayingApp
import org.quasania.android.host.idleUntil
import org.quasania.android.host.testTrack
import org.quasania.android.host.texts
import org.quasania.android.host.keepSession
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The timer player, as PlayerNavigator's TimerPlayer opens it over the tab bar (nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class BrilaNexFragmentTest {
    @get:Rule
    val backend = BackendStub()

    private var app: PlayingApp? = null

    @After
    fun tearDown() {
        app?.close()
        stopKoin()
    }

    @Test
    fun theTimerPlayerFollowsAStartedSelfTimerAndClosesWhenTheSessionEnds() {
        // A self timer session: the player opens the timer player over the tab bar.
        val timer = SelfTimerDetails(isSelfTimer = true, intervalTime = "oneMinute", totalDurationInMillis = 600_000L)
        val playing = PlayingApp(backend, "Timer", millis = 600_000, timer = timer).also { app = it }
        fun sheet() = playing.host.childFragmentManager.fragments.filterIsInstance<BrilaNexFragment>().firstOrNull()
        fun shown() = sheet()?.view?.let(::texts).orEmpty()
        // Its time left moves on with the session.
        idleUntil { shown().isNotEmpty() && "10:00" !in shown() }
        assertTrue(shown().toString(), shown().isNotEmpty() && "10:00" !in shown())

        // It closes once the session is over and the player hidden (its 600 s of silence decoded as fast as the host
        // can, which on a loaded machine takes longer than one wait).
        repeat(3) { idleUntil { playing.manager.playbackStateSubject.value is Hidden && sheet() == null } }
        assertTrue(playing.manager.playbackStateSubject.value is Hidden)
        assertTrue(sheet() == null)
    }

    @Test
    fun theTimerPlayerShowsTheSelfTimerThePlayerHolds() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        keepSession()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A ten-minute self timer with a bell every minute, two and a half minutes in.
        val timer = SelfTimerDetails(isSelfTimer = true, intervalTime = "oneMinute", totalDurationInMillis = 600_000L)
        val track = testTrack("timer", 150_000L).copy(selfTimerDetails = timer, isPlaying = true)
        (GlobalContext.get().get<PlayerModeManager>() as PlayerModeManager2).playbackStateSubject.onNext(Maximized(track))

        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(TimerPlayer)

        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        var shown = emptyList<String>()
        idleUntil {
            val sheet = host.childFragmentManager.fragments.filterIsInstance<BrilaNexFragment>().firstOrNull()
            shown = sheet?.view?.let(::texts).orEmpty()
            "7:30" in shown
        }
        assertTrue(shown.toString(), listOf("7:30", "02:30", "Interval bell -00:30", "Pause").all { it in shown })
        assertTrue(shown.toString(), shown.any { it.startsWith("Finishes at ") })
        launched.pause().stop().destroy()
    }
}
