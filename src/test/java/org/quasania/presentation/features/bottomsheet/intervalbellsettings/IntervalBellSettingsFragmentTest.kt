/*
 * Opens the interval bell sheet with an interval already stored in the TimerMelmeVelRepository and
 * extended settings stored in the PracticeSettingsRepository. It then checks that a chosen row
 * writes only to the former. The text of the selected row is collected inside the wait. Choosing a
 * row needs no Done, because the click alone stores the interval.
 */
package org.quasania.presentation.features.bottomsheet.intervalbellsettings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.backgroundaudio2.PracticeSettingsRepository
import app.globalactions.IntervalBell
import app.meditation.types.SelfTimerMeditation
import app.navigation5.CompositeGlobalNavigator
import app.settings6.ExtendedElveLix
import app.timer.TimerMelmeVelRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.rowText
import org.quasania.android.host.selectables
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The interval bell sheet, as MainActivityNavigator's IntervalBell route opens it (nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class IntervalBellSettingsFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Takes the first value the repository's observe stream emits.
     */
    private fun storedInterval() = GlobalContext.get().get<TimerMelmeVelRepository>().observe().blockingFirst()

    @Test
    fun theSheetShowsTheStoredIntervalAndStoresTheOneChosen() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val repository = koin.get<PracticeSettingsRepository>()
        // The seeded duration of 300 seconds is read back at the end to show that the interval
        // choice left it unchanged.
        repository.extendedElveLixCache.add(
            repository.elveLixDataMapper.toEntity(ExtendedElveLix(300, false, null, true, 15, null, false))
        ).blockingAwait()
        // EveryFiveMinutes is what the sheet must show as "Every 5 minutes".
        koin.get<TimerMelmeVelRepository>().add(IntervalTime.EveryFiveMinutes).blockingAwait()

        koin.get<CompositeGlobalNavigator>().navigate(IntervalBell(SelfTimerMeditation, false))

        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // Yields the sheet's rows as semantics nodes, or an empty list while the sheet or its view
        // is absent.
        fun sheetRows() = host.childFragmentManager.fragments.filterIsInstance<IntervalBellSettingsFragment>()
            .firstOrNull()?.view?.let(::selectables).orEmpty()
        // selected joins the text of every selected row; it stays empty until the sheet renders a
        // selection, and a second selected row would appear in the joined text and fail the
        // assert.
        var selected = ""
        idleUntil {
            selected = sheetRows().filter { it.config[SemanticsProperties.Selected] }.joinToString { it.rowText() }
            selected.isNotEmpty()
        }
        assertEquals("Every 5 minutes", selected)

        // Another interval is stored where the self timer keeps it; the daily settings stay.
        sheetRows().first { it.rowText() == "Interval halfway" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The click alone stores Halfway, with no Done step.
        idleUntil { storedInterval() == IntervalTime.Halfway }
        assertEquals(IntervalTime.Halfway, storedInterval())
        // durationSeconds still 300 shows the extended settings were not rewritten.
        assertEquals(300, repository.observeElveLix().blockingFirst().getOrNull()!!.durationSeconds)
        launched.pause().stop().destroy()
    }
}
