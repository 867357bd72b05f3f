/*
 * A Robolectric test that reaches the fitness settings from the account screen without a backend
 * or a sign-in. It toggles the Health Connect switch twice and reads the stored value from
 * FitnessCacheImpl, fetched through Koin, after each tap. tearDown destroys the activity and stops
 * the global Koin context that AppHost.start set up.
 */
package org.quasania.presentation.features.fitnessSettings

import androidx.fragment.app.FragmentActivity
import app.profile3.ComposerHolder
import navigator.SideMenuNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.fitness.FitnessCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.showTabsGraph
import org.quasania.android.main.menu.account.AccountFragment
import org.quasania.presentation.features.fitnessSettings.base.FitnessSettingsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.lang.ref.WeakReference

/** The fitness settings, opened by the account screen's row: the switch stores the fitness setting. */
@RunWith(RobolectricTestRunner::class)
class FitnessSettingsTest {
    /**
     * Null until the test builds the activity, so tearDown skips the lifecycle calls when setup
     * failed first.
     */
    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // Clears the global Koin context that the test reads through GlobalContext.
        stopKoin()
    }

    @Test
    fun theAccountRowOpensFitnessSettingsAndTheSwitchStoresTheSetting() {
        AppHost.start()
        val shown = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller = shown
        val (host, navController) = showTabsGraph(shown.get())
        SideMenuNavigator(WeakReference(null), navController).navigate(ComposerHolder)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AccountFragment }
        idleUntil { click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Fitness settings") }
        idleUntil { host.childFragmentManager.primaryNavigationFragment is FitnessSettingsFragment }

        // The cache the switch writes; observe().blockingFirst() reads its current value.
        val fitness = GlobalContext.get().get<FitnessCacheImpl>()
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // click returns whether it found a node with that label and clicked it.
        assertTrue(click(screen, "Sync with Health Connect"))
        idleUntil { fitness.observe().blockingFirst().getOrNull() == true }
        assertEquals(true, fitness.observe().blockingFirst().getOrNull())
        // Shown on, the switch turns the setting off again.
        idleUntil { click(screen, "Sync with Health Connect") && fitness.observe().blockingFirst().getOrNull() == false }
        assertEquals(false, fitness.observe().blockingFirst().getOrNull())
    }
}
