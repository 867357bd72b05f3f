package org.quasania.presentation.features.player

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaSessionService
import androidx.navigation.fragment.NavHostFragment
import app.course.details.Hidden
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.globalactions.Player
import app.navigation5.CompositeGlobalNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.signIn
import org.quasania.android.host.idleUntil
import org.quasania.android.host.silentWav
import org.quasania.android.host.testTrack
import org.quasania.android.host.texts
import org.quasania.android.main.player.service.PlayerMediaService
import org.quasania.presentation.features.player.core.PlayerFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The player screen and the minimized player, from a session started through the app's navigator. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var stub: BackendStubProcess? = null

    @After
    fun tearDown() {
        stub?.stop()
        stopKoin()
    }

    @Test
    fun aStartedSessionShowsThePlayerWithItsTitleAndItsPauseButtonPausesPlayback() {
        // A signed-in listener: the player prepares a session with the user's settings from the backend.
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start()
        AppHost.start()
        stub!!.createAccount("listener@example.com", "2468")
        signIn("listener@example.com", "2468")
        val application = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PlayerMediaService::class.java).create()
        val component = ComponentName(application, PlayerMediaService::class.java)
        shadowOf(application).setComponentNameAndServiceForBindService(
            component,
            service.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
        )
        // The device is online: the player starts a session once it has a network.
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().visible()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        val manager = GlobalContext.get().get<PlayerModeManager>() as PlayerModeManager2
        fun track() = manager.playbackStateSubject.value?.playbackState

        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        val session = testTrack("course-first-breath", 0).copy(trackName = "Evening Calm", trackUri = Uri.fromFile(silentWav(60_000)))
        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(Player(session))
        fun player() = host.childFragmentManager.fragments.filterIsInstance<PlayerFragment>().firstOrNull()
        idleUntil { player()?.dialog?.isShowing == true && track()?.isPlaying == true }

        val screen = player()!!.dialog!!.window!!.decorView
        assertTrue(texts(screen).toString(), "Evening Calm" in texts(screen))
        assertTrue(track()!!.isPlaying)

        assertTrue(click(screen, "playerPlayPauseButton"))
        idleUntil { track()?.isPlaying == false }
        assertFalse(track()!!.isPlaying)

        // Minimized, the player screen closes and the small player over the tab bar shows the session.
        assertTrue(click(screen, "playerMinimizeButton"))
        idleUntil { player() == null }
        assertEquals(R.id.tabBarFragment, host.navController.currentDestination!!.id)
        val tabBar = controller.get().window.decorView
        assertTrue("Evening Calm" in texts(tabBar))

        // Closed from the small player, the player is hidden and so is the small player.
        assertTrue(click(tabBar, "minimizedPlayerCloseButton"))
        idleUntil { "Evening Calm" !in texts(tabBar) }
        assertTrue(manager.playbackStateSubject.value is Hidden)
        assertFalse("Evening Calm" in texts(tabBar))

        controller.pause().stop().destroy()
        service.destroy()
    }

    /** Clicks the control tagged [tag]; false when none is. */
    private fun click(view: View, tag: String): Boolean = when (view) {
        is ViewRootForTest -> click(view.semanticsOwner.unmergedRootSemanticsNode, tag)
        is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), tag) }
        else -> false
    }

    private fun click(node: SemanticsNode, tag: String): Boolean {
        val action = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (action != null && node.config.getOrNull(SemanticsProperties.TestTag) == tag) {
            action()
            return true
        }
        return node.children.any { click(it, tag) }
    }
}
