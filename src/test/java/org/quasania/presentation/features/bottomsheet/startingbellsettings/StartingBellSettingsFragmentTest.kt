/*
 * Checks the starting bell sheet against the stored extended settings. It seeds an ExtendedElveLix
 * with Bowl 2 as the starting bell and the countdown on, opens the sheet, and taps rows through
 * their Compose semantics actions. Unlike the ending bell sheet, a tapped row is stored at once
 * with no Done step. Each tap is therefore followed by a wait on the store.
 */
package org.quasania.presentation.features.bottomsheet.startingbellsettings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.backgroundaudio2.PracticeSettingsRepository
import app.content5.Bowl2Sound
import app.content5.TripletSound
import app.globalactions.StartingBell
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

/** The starting bell sheet, as MainActivityNavigator's StartingBell route opens it (nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class StartingBellSettingsFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Takes the first emission of the stored extended settings, or null while nothing is stored.
     */
    private fun stored() = GlobalContext.get().get<PracticeSettingsRepository>().observeElveLix().blockingFirst().getOrNull()

    @Test
    fun theSheetShowsTheStoredStartingBellAndStoresTheOneChosen() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val repository = GlobalContext.get().get<PracticeSettingsRepository>()
        // The seed has 600 seconds, the countdown on and Bowl2Sound as starting bell, so the sheet
        // must select "Bowl 2".
        repository.extendedElveLixCache.add(
            repository.elveLixDataMapper.toEntity(ExtendedElveLix(600, false, null, true, 10, Bowl2Sound(), false))
        ).blockingAwait()

        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(StartingBell(SelfTimerMeditation, false))

        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        fun sheetRows() = host.childFragmentManager.fragments.filterIsInstance<StartingBellSettingsFragment>()
            .firstOrNull()?.view?.let(::selectables).orEmpty()
        // selected joins the text of every selected row and stays empty until the sheet renders a
        // selection.
        var selected = ""
        idleUntil {
            selected = sheetRows().filter { it.config[SemanticsProperties.Selected] }.joinToString { it.rowText() }
            selected.isNotEmpty()
        }
        assertEquals("Bowl 2", selected)

        // Choosing another bell stores it as the starting bell; the rest of the settings stay.
        sheetRows().first { it.rowText() == "Triplet" }.config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet shows the choice before the next one: its model reads the state it shows.
        idleUntil { stored()?.lastlySelectedStartBell == TripletSound() && sheetRows().any { it.config[SemanticsProperties.Selected] && it.rowText() == "Triplet" } }
        // isCountdownEnabled still being true on the next line shows the other settings were kept.
        assertEquals(TripletSound(), stored()!!.lastlySelectedStartBell)
        assertEquals(true, stored()!!.isCountdownEnabled)

        // Off stores no starting bell.
        sheetRows().first { it.rowText() == "Off" }.config[SemanticsActions.OnClick].action!!.invoke()
        // Off is stored as a null lastlySelectedStartBell rather than as a separate flag.
        idleUntil { stored()?.lastlySelectedStartBell == null }
        assertEquals(null, stored()!!.lastlySelectedStartBell)
        launched.pause().stop().destroy()
    }
}
