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
import org.quasania.android.main.tabBar.TabBarFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The alert banner over the tab bar, from the app's start: it follows the device's connection. */
@RunWith(RobolectricTestRunner::class)
class AlertBannerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theBannerSaysOfflineWhileTheNetworkIsDownAndItsLinkOpensMyLibrary() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        goOnline()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is TabBarFragment }
        val tabBar = host.childFragmentManager.primaryNavigationFragment as TabBarFragment
        idleUntil { tabBar.childFragmentManager.findFragmentById(R.id.fragmentAlertBanner)?.view != null }
        val banner = tabBar.childFragmentManager.findFragmentById(R.id.fragmentAlertBanner)!!
        assertTrue(banner is AlertBannerFragment)
        val bannerView: View = banner.requireView()
        assertEquals(emptyList<String>(), texts(bannerView))

        // The network goes down: the banner says so and offers the downloaded content.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        idleUntil { "You are offline" in texts(bannerView) }
        assertEquals(listOf("You are offline", "Go to your downloaded content"), texts(bannerView))

        assertTrue(click(bannerView, "Go to your downloaded content"))
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        idleUntil { tabs.selectedItemId == R.id.my_library_nav_graph }
        assertEquals(R.id.my_library_nav_graph, tabs.selectedItemId)

        // Back online, the banner is gone.
        goOnline()
        idleUntil { texts(bannerView).isEmpty() }
        assertEquals(emptyList<String>(), texts(bannerView))
        controller.pause().stop().destroy()
    }
}
