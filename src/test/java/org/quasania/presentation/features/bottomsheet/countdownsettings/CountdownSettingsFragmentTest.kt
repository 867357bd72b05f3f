package org.quasania.presentation.features.bottomsheet.countdownsettings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.backgroundaudio2.PracticeSettingsRepository
import app.globalactions.Countdown
import app.meditation.types.SelfTimerMeditation
import app.navigation5.CompositeGlobalNavigator
import app.settings6.ExtendedElveLix
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The countdown settings sheet, as MainActivityNavigator's Countdown route opens it (nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class CountdownSettingsFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    // What the store holds now (the player's use case falls back to the user's defaults while it holds nothing).
    private fun stored() = GlobalContext.get().get<PracticeSettingsRepository>().observeElveLix().blockingFirst().getOrNull()

    @Test
    fun theSheetShowsTheStoredCountdownAndStoresTheOneChosen() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val repository = GlobalContext.get().get<PracticeSettingsRepository>()
        repository.extendedElveLixCache.add(
            repository.elveLixDataMapper.toEntity(ExtendedElveLix(600, false, null, true, 15, null, false))
        ).blockingAwait()

        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(Countdown(SelfTimerMeditation, false))

        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        fun sheetRows() = host.childFragmentManager.fragments.filterIsInstance<CountdownSettingsFragment>()
            .firstOrNull()?.view?.let(::selectables).orEmpty()
        var selected = ""
        idleUntil {
            selected = sheetRows().filter { it.config[SemanticsProperties.Selected] }.joinToString { it.rowText() }
            selected.isNotEmpty()
        }
        assertEquals("15 seconds", selected)

        // Choosing another length stores it, and the player's settings read it back.
        sheetRows().first { it.rowText() == "5 seconds" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet shows the choice before the next one: its model reads the state it shows.
        idleUntil { stored()?.startingCountdownDurationSeconds == 5 && sheetRows().any { it.config[SemanticsProperties.Selected] && it.rowText() == "5 seconds" } }
        assertEquals(5, stored()!!.startingCountdownDurationSeconds)
        assertEquals(true, stored()!!.isCountdownEnabled)
        assertEquals(600, stored()!!.durationSeconds)

        // Off turns the countdown off.
        sheetRows().first { it.rowText() == "Off" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet shows the choice before the next one: its model reads the state it shows.
        idleUntil { stored()?.isCountdownEnabled == false && sheetRows().any { it.config[SemanticsProperties.Selected] && it.rowText() == "Off" } }
        assertEquals(false, stored()!!.isCountdownEnabled)

        // Back is the sheet's dismiss request: the choice is saved and the sheet closes through its view model.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<CountdownSettingsFragment>().firstOrNull()
        sheet()!!.requireDialog().onBackPressed()
        idleUntil { sheet() == null }
        assertEquals(null, sheet())
        assertEquals(false, stored()!!.isCountdownEnabled)
        launched.pause().stop().destroy()
    }
}
