package org.quasania.android.main.tabBar

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.content2.PackContentRepository
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.cache2.ExperimentRepository
import app.localsettings2.LocalSettingsRepository
import app.util.optional.Optional2
import caldelix.CompleteCaldeLixUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.BackendStub
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signInByTaps
import org.quasania.android.host.startPlayerService
import org.quasania.android.host.texts
import org.quasania.presentation.features.bottomsheet.talvovio.TalvoVioFragment
import org.quasania.presentation.features.icdaypostplay.CaldeLixDayPostPlayFragment
import org.quasania.presentation.features.introcoursepartcomplete.CaldeLixPartCompleteFragment
import org.quasania.presentation.features.pack.introday1congrats.IntroDay1CongratsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The intro course's completion sheets that the tab bar opens over itself (TabBarEventLambda 0), against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class CaldeLixCompletionSheetsTest {
    @get:Rule
    val backend = BackendStub()

    private val koin get() = GlobalContext.get()

    private var service: org.robolectric.android.controller.ServiceController<*>? = null

    @After
    fun tearDown() {
        service?.destroy()
    }

    /**
     * A user (a [paid] one) whom the stand-in assigned the intro course [variant] or its control, signed in by the
     * auth screen's taps (its enrollment takes that variant), then the app opened again with the catalogue stored, on
     * the tab bar (its player's service bound).
     */
    private fun launch(variant: String, paid: Boolean = false): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, NavHostFragment> {
        val stub = backend.start().apply { createAccount("intro@example.com", "1357"); if (paid) subscribe("intro@example.com") }
        stub.callAs("intro@example.com", "1357", "mutation { enrollExperiment(id: \"ex2\", variant_id: \"$variant\") { variant_assigned } }")
        val signedIn = signInByTaps(stub, "intro@example.com")
        idleUntil { koin.get<ExperimentRepository>().isUserEnrolled("intro_course_3").blockingGet() }
        signedIn.pause().stop().destroy()
        service = startPlayerService()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val packs = koin.get<PackContentRepository>().packDataStore
        idleUntil { packs.observeAllWithCourses().blockingFirst().any { it.id == "pack-getting-started" } }
        return launched to launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
    }

    private inline fun <reified T : DialogFragment> sheetTexts(main: NavHostFragment, first: String): List<String> {
        var sheet: T? = null
        idleUntil {
            sheet = main.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { !it.isRemoving }
            sheet?.dialog?.window?.decorView?.let { first in texts(it) } == true
        }
        return texts(sheet!!.requireDialog().window!!.decorView)
    }

    @Test
    fun finishingTheIntroCoursesLastSessionOpensThePartCompleteSheetWhichForgetsThePartOnceShown() {
        val (launched, main) = launch("ex2-b")
        // Another sheet (as the player would be) is over the tab bar when the session ends.
        main.navController.navigate(R.id.action_tabBarFragment_to_IntroDay1CongratsDialog)
        // The player's completion step for the intro's last session stores its part.
        koin.get<CompleteCaldeLixUseCase>().buildFlowFor("course-body-scan").blockingAwait()
        idleUntil { main.childFragmentManager.fragments.any { it is IntroDay1CongratsFragment && it.dialog?.isShowing == true } }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(R.id.introDay1CongratsDialog, main.navController.currentDestination?.id)
        // The part's sheet waits until the tab bar shows again.
        main.navController.popBackStack()

        val texts = sheetTexts<CaldeLixPartCompleteFragment>(main, "Part 1 complete")
        assertEquals(listOf("Part 1 complete", "You finished part 1 of Getting Started.", "Continue the course", "Close"), texts)
        val part = koin.get<LocalSettingsRepository>().showCaldeLixPartCompleteCache
        idleUntil { part.observe().blockingFirst() == Optional2.Empty }
        val sheet = main.childFragmentManager.fragments.filterIsInstance<CaldeLixPartCompleteFragment>().first()
        assertTrue(click(sheet.requireDialog().window!!.decorView, "Close"))
        idleUntil { main.navController.currentDestination?.id == R.id.tabBarFragment }
        launched.pause().stop().destroy()
    }

    @Test
    fun aStoredCompletedDayOpensTheDaySheetWithItsSessions() {
        val (launched, main) = launch("ex2-b")
        // What the player stores for a finished day that doesn't end a part.
        koin.get<LocalSettingsRepository>().showCaldeLixDayCompleteCache.add(0).blockingAwait()

        assertEquals(
            listOf("Day 1 complete", "You finished day 1 of Getting Started.", "First Breath", "Body Scan", "Continue the course", "Close"),
            sheetTexts<CaldeLixDayPostPlayFragment>(main, "Day 1 complete"),
        )
        launched.pause().stop().destroy()
    }

    @Test
    fun aUserInTheControlGetsNoCompletionSheet() {
        val (launched, main) = launch("ex2-a")
        koin.get<LocalSettingsRepository>().showCaldeLixDayCompleteCache.add(0).blockingAwait()
        idleUntil { koin.get<LocalSettingsRepository>().showCaldeLixDayCompleteCache.observe().blockingFirst() == Optional2.Success(0) }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(R.id.tabBarFragment, main.navController.currentDestination?.id)
        launched.pause().stop().destroy()
    }

    @Test
    fun playingTheIntroCoursesSessionsFromHomeOpensItsSettingsSheetFirstThenStoresTheFinishedPartAndShowsItsSheet() {
        // Paid: the intro's second session is locked for the unpaid.
        val (launched, main) = launch("ex2-b", paid = true)
        val home = launched.get().findViewById<android.view.View>(android.R.id.content)!!
        val player = (koin.get<PlayerModeManager>() as PlayerModeManager2).playbackStateSubject
        /** Home's "Start here" card captioned [caption] tapped; [title] plays to its end. */
        fun playToEnd(caption: String, title: String, beforePlaying: () -> Unit = {}) {
            idleUntil { caption in texts(home) }
            assertTrue(click(home, caption))
            beforePlaying()
            idleUntil { player.value?.playbackState?.trackName == title }
            idleUntil { main.navController.currentDestination?.id == R.id.tabBarFragment && player.value?.playbackState == null }
        }
        // The day's meditation opens the intro course's settings sheet, whose Start plays it.
        playToEnd("7 min", "First Breath") {
            val sheet = sheetTexts<TalvoVioFragment>(main, "Introductory course")
            assertEquals(R.id.talvoVioDialog, main.navController.currentDestination?.id)
            assertTrue("Start" in sheet)
            assertTrue(click(main.childFragmentManager.fragments.filterIsInstance<TalvoVioFragment>().first().requireDialog().window!!.decorView, "Start"))
        }
        assertEquals(Optional2.Empty, koin.get<LocalSettingsRepository>().lastCaldeLixSessionHashCache.observe().blockingFirst())
        // The day's lesson, its last session, ends the intro's only part: stored, and its sheet shows over the tab bar.
        playToEnd("12 min", "Body Scan")
        assertEquals(listOf("Part 1 complete", "You finished part 1 of Getting Started.", "Continue the course", "Close"), sheetTexts<CaldeLixPartCompleteFragment>(main, "Part 1 complete"))
        assertEquals(Optional2.Success("course-body-scan"), koin.get<LocalSettingsRepository>().lastCaldeLixSessionHashCache.observe().blockingFirst())
        launched.pause().stop().destroy()
    }
}
