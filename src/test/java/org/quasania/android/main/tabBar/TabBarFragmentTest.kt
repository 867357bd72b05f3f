package org.quasania.android.main.tabBar

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.main.home.main.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabBarFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theTabBarShowsTheTabsAndOpensTheHomeTabFirst() {
        AppHost.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TabBarFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = listOf(
            R.id.home_nav_graph,
            R.id.explore_nav_graph,
            R.id.my_library_nav_graph,
            R.id.profile_nav_graph,
            R.id.side_menu_nav_graph,
        )
        val bottomNavigation = fragment.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        val sideNavigation = fragment.requireView().findViewById<NavigationView>(R.id.sideNavigation)!!
        assertEquals(tabs, (0 until bottomNavigation.menu.size()).map { bottomNavigation.menu.getItem(it).itemId })
        assertEquals(tabs, (0 until sideNavigation.menu.size()).map { sideNavigation.menu.getItem(it).itemId })

        val navHost = fragment.childFragmentManager.findFragmentById(R.id.nav_tabbar_container) as NavHostFragment
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is HomeFragment)
        assertEquals(R.id.home_nav_graph, bottomNavigation.selectedItemId)
        assertTrue(sideNavigation.menu.findItem(R.id.home_nav_graph).isChecked)
    }
}
