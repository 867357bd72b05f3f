/*
 * Checks that Player destinations sent to CompositeGlobalNavigator reach PlayerModeManager. A
 * recording proxy is bound in Koin before MainActivity is launched. A plain track is expected to
 * start the player, and a track whose sleep details name PlayerRestart as the closing method is
 * expected to restart it.
 */
package app.navigation5

import app.course.details.PlayerModeManager
import app.course.details.SleepDetails
import app.globalactions.Player
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.quasania.android.activity.MainActivity
import org.quasania.android.analytics.model.BottomSheetClosingMethod
import org.quasania.android.host.AppHost
import org.quasania.android.host.testTrack
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The player's global destination, through the navigator MainActivity attaches at its start. */
@RunWith(RobolectricTestRunner::class)
class PlayerNavigatorTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPlayerDestinationStartsThePlayerAndOneClosedByThePlayersRestartRestartsIt() {
        AppHost.start()
        // The player's starts are recorded instead of played.
        val calls = mutableListOf<String>()
        // Records only calls whose name ends in "Player" and that take two arguments, as the
        // method name plus the track name of the first argument. Every call returns null.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerModeManager::class.java)) { _, method, args ->
            if (method.name.endsWith("Player") && args?.size == 2) calls += "${method.name} ${(args[0] as TrackPlaybackState).trackName}"
            null
        } as PlayerModeManager
        // The recorder is bound after AppHost.start and before the activity is built, so the calls
        // made after launch are expected to reach it.
        loadKoinModules(module { single { recorder } })
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navigator = GlobalContext.get().get<CompositeGlobalNavigator>()

        navigator.navigate(Player(testTrack("first", 0)))
        val restart = SleepDetails(bottomSheetClosingMethod = BottomSheetClosingMethod.PlayerRestart)
        // The navigator and the destination type are the same as before. Only the sleep details
        // differ, and they decide between restartPlayer and startPlayer.
        navigator.navigate(Player(testTrack("second", 0).copy(sleepDetails = restart)))

        assertEquals(listOf("startPlayer first", "restartPlayer second"), calls)
        // Closed, so that no later test's app finds it still open (AppCompat keeps open activities).
        launched.pause().stop().destroy()
    }
}
