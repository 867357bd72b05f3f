package org.quasania.android.activity

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.main.tabBar.TabBarFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class MainActivityLaunchTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theLauncherActivityOpensOnTheTabBar() {
        AppHost.start()
        val application = RuntimeEnvironment.getApplication()
        // The manifest's launcher intent names MainActivity.
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        assertEquals(R.id.tabBarFragment, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TabBarFragment)
    }
}
