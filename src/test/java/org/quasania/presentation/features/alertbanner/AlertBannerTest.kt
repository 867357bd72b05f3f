package org.quasania.presentation.features.alertbanner

import android.net.ConnectivityManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.click
import org.quasania.android.host.goOnline
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.android.host.keepSession
import org.quasania.android.main.tabBar.TabBarFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The alert banner over the tab bar, from the app's start: it follows the device's connection */
@RunWith(RobolectricTestRunner::class)
class AlertBannerTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // Closed even when a check fails, so that no later test finds the app still open.
        controller?.pause()?.stop()?.destroy()
        stopKoin()
    }

    /** The banner's texts as the tab bar shows them now (its view is looked up each time: the tab bar may remake it). */
    private fun bannerTexts(): List<String> {
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        val tabBar = host.childFragmentManager.primaryNavigationFragment as? TabBarFragment ?: return listOf("no tab bar")
        val banner = tabBar.childFragmentManager.findFragmentById(R.id.fragmentAlertBanner) ?: return listOf("no banner")
        assertTrue(banner is AlertBannerFragment)
        return banner.view?.let(::texts) ?: listOf("no banner view")
    }

    private fun launch(): MainActivity {
        keepSession()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.controller = it }
        idleUntil { bannerTexts().none { it.startsWith("no ") } }
        return launched.get()
    }

    @Test
    fun theBannerSaysOfflineWhileTheNetworkIsDownAndItsLinkOpensMyLibrary() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        goOnline()
        val activity = launch()
        assertEquals(emptyList<String>(), bannerTexts())

        // The network goes down: the banner says so and offers the downloaded content.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        idleUntil { "You are offline" in bannerTexts() }
        assertEquals(listOf("You are offline", "Go to your downloaded content"), bannerTexts())

        assertTrue(click(activity.findViewById<View>(R.id.fragmentAlertBanner)!!, "Go to your downloaded content"))
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        idleUntil { tabs.selectedItemId == R.id.my_library_nav_graph }
        assertEquals(R.id.my_library_nav_graph, tabs.selectedItemId)

        // Back online, the banner is gone.
        goOnline()
        idleUntil { bannerTexts().isEmpty() }
        assertEquals(emptyList<String>(), bannerTexts())
    }
}
