package org.quasania.presentation.features.pack.introday1congrats

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.content2.PackContentRepository
import app.util3.navigateIfCurrentDestination
import navhost.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The intro course's day 1 congratulations sheet, opened over the tab bar by the action the tab bar's events name. */
@RunWith(RobolectricTestRunner::class)
class IntroDay1CongratsFragmentTest {
    @get:Rule
    val backend = BackendStub()

    @Test
    fun closingDismissesTheSheetAndContinuingOpensTheIntroPackInTheTabShown() {
        backend.start().apply { createAccount("day1@example.com", "1234") }
        AppHost.start()
        signIn("day1@example.com", "1234")
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // The signed-in tab bar brings the catalogue, with its intro pack, in.
        val packs = GlobalContext.get().get<PackContentRepository>().packDataStore
        idleUntil { packs.observeAllWithCourses().blockingFirst().any { it.id == "pack-getting-started" } }

        // The tab bar's route opens the sheet over it.
        fun openSheet(): android.view.View {
            main.navController.navigateIfCurrentDestination(R.id.tabBarFragment, ActionOnlyNavDirections(R.id.action_tabBarFragment_to_IntroDay1CongratsDialog))
            var sheet: IntroDay1CongratsFragment? = null
            idleUntil {
                sheet = main.childFragmentManager.fragments.filterIsInstance<IntroDay1CongratsFragment>().firstOrNull { !it.isRemoving }
                sheet?.dialog?.window?.decorView?.let { "Day 1 complete" in texts(it) } == true
            }
            return sheet!!.requireDialog().window!!.decorView
        }
        var decor = openSheet()
        assertEquals(
            listOf("Day 1 complete", "You finished the first day of the introductory course.", "Continue the course", "Close"),
            texts(decor),
        )
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())

        // Closing dismisses the sheet and leaves the tab as it was.
        assertTrue(click(decor, "Close"))
        idleUntil { main.navController.currentDestination?.id == R.id.tabBarFragment }
        assertEquals(R.id.tabBarFragment, main.navController.currentDestination?.id)
        assertEquals(R.id.homeFragment, tabs.currentDestination?.id)

        // Continuing closes the sheet and opens the intro pack in the tab shown.
        decor = openSheet()
        // (The button is enabled once the sheet has read the stored intro pack.)
        idleUntil { click(decor, "Continue the course"); tabs.currentDestination?.id == R.id.solteRexFragment }
        assertEquals(R.id.solteRexFragment, tabs.currentDestination?.id)
        assertEquals("pack-getting-started", tabs.currentBackStackEntry!!.arguments!!.getString("packId"))
        idleUntil { main.navController.currentDestination?.id == R.id.tabBarFragment }
        assertEquals(R.id.tabBarFragment, main.navController.currentDestination?.id)
        assertTrue(main.childFragmentManager.fragments.none { it is IntroDay1CongratsFragment && it.isAdded && !it.isRemoving })
        launched.pause().stop().destroy()
    }
}
