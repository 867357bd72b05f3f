/*
 * Checks the add-time sheet opened through CompositeGlobalNavigator's AddTime route over a running
 * MainActivity. First a course c1 is put in place and the practice settings cache is seeded. The
 * test reads the sheet's selectable Compose rows, checks that the selected row and the session
 * total match the seeded settings, and then clicks another length. It finally confirms that only
 * the added time changed in the stored settings.
 */
package org.quasania.presentation.features.bottomsheet.addtimesettings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.backgroundaudio2.PracticeSettingsRepository
import app.functions4.CourseDataStore
import app.globalactions.AddTime
import app.meditation.types.ExtendedPractice
import app.navigation5.CompositeGlobalNavigator
import app.settings6.ExtendedElveLix
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.rowText
import org.quasania.android.host.selectables
import org.quasania.android.host.testCourse
import org.quasania.android.host.texts
import org.quasania.presentation.analytics.UnknownNavigationSource
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The add time sheet, as MainActivityNavigator's AddTime route opens it (nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class AddTimeSettingsFragmentTest {
    /**
     * Stops Koin so no global context outlives the test.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    // What the store holds now (the player's use case falls back to the user's defaults while it holds nothing).
    private fun stored() = GlobalContext.get().get<PracticeSettingsRepository>().observeElveLix().blockingFirst().getOrNull()

    @Test
    fun theSheetShowsTheStoredTimeAndTheSessionTotalAndStoresTheTimeChosen() {
        AppHost.start()
        // With Robolectric's choreographer paused, frames are not produced on their own; they run
        // only as the looper clock is advanced.
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        // blockingFirst waits for the first emission, so course c1, which the route names, is in
        // place before the sheet opens.
        koin.get<CourseDataStore>().observeCourseList(listOf(testCourse("c1"))).blockingFirst()
        val repository = koin.get<PracticeSettingsRepository>()
        // 300 seconds of added time and a 15-second countdown. blockingAwait stores them before
        // the route is opened, so the sheet starts from them.
        repository.extendedElveLixCache.add(
            repository.elveLixDataMapper.toEntity(ExtendedElveLix(300, false, null, true, 15, null, false))
        ).blockingAwait()

        koin.get<CompositeGlobalNavigator>().navigate(AddTime(ExtendedPractice("c1", UnknownNavigationSource), false))

        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // The sheet's view is looked up anew on each call, because it does not exist until the
        // route has been handled.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<AddTimeSettingsFragment>().firstOrNull()?.view
        fun sheetRows() = sheet()?.let(::selectables).orEmpty()
        var selected = ""
        idleUntil {
            // Joins the texts of all selected rows with ", ", so two selected rows would fail the
            // single-value assertion below.
            selected = sheetRows().filter { it.config[SemanticsProperties.Selected] }.joinToString { it.rowText() }
            selected.isNotEmpty()
        }
        // 300 seconds shows as "5 minutes".
        assertEquals("5 minutes", selected)
        // The course's 10 minutes, the 5 added and the 15 second countdown.
        assertTrue(texts(sheet()!!).toString(), texts(sheet()!!).any { it.startsWith("Total session time: 15m 15s") })

        // Another length is stored as the added time of the settings the player reads.
        sheetRows().first { it.rowText() == "1 minute" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The "1 minute" row is stored as 60 seconds.
        idleUntil { stored()?.durationSeconds == 60 }
        assertEquals(60, stored()!!.durationSeconds)
        // The countdown keeps its seeded 15 seconds, since this sheet changes only the added time.
        assertEquals(15, stored()!!.startingCountdownDurationSeconds)
        launched.pause().stop().destroy()
    }
}
