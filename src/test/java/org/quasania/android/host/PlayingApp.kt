package org.quasania.android.host

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.media3.session.MediaSessionService
import androidx.navigation.fragment.NavHostFragment
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.course.details.SelfTimerDetails
import app.globalactions.Player
import app.navigation5.CompositeGlobalNavigator
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.player.service.PlayerMediaService
import org.quasania.presentation.features.player.core.PlayerFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app started for a signed-in listener (an account of the backend stand-in, run by [backend]), with its player
 * service bound and the device online, MainActivity launched and a session titled [title] started through the app's
 * navigator: the player screen shows it (the timer player, for a [timer]), playing [millis] of audio. The test calls [close].
 */
internal class PlayingApp(backend: BackendStub, title: String, millis: Int = 60_000, timer: SelfTimerDetails = SelfTimerDetails()) {
    val stub = backend.start()
    private val service = Robolectric.buildService(PlayerMediaService::class.java)
    val controller = run {
        AppHost.start()
        stub.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
        val application = RuntimeEnvironment.getApplication()
        service.create()
        val component = ComponentName(application, PlayerMediaService::class.java)
        shadowOf(application).setComponentNameAndServiceForBindService(
            component,
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
        )
        // The player starts a session once it has a network with internet.
        goOnline()
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
    }
    val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
    val manager = GlobalContext.get().get<PlayerModeManager>() as PlayerModeManager2

    init {
        val session = testTrack("course-first-breath", 0)
            .copy(trackName = title, trackUri = Uri.fromFile(silentWav(millis)), selfTimerDetails = timer)
        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(Player(session))
        idleUntil { (timer.isSelfTimer || player()?.dialog?.isShowing == true) && track()?.isPlaying == true }
    }

    fun track() = manager.playbackStateSubject.value?.playbackState

    fun player() = host.childFragmentManager.fragments.filterIsInstance<PlayerFragment>().firstOrNull()

    fun close() {
        controller.pause().stop().destroy()
        service.destroy()
    }
}
