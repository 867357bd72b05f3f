/*
 * Checks the ending bell sheet against the stored extended settings. One ExtendedElveLix is seeded
 * with Bowl 2 as the ending bell, the sheet is opened twice through the navigator, and its Compose
 * rows are read and clicked through their semantics. A row click only changes the sheet's
 * selection; the store changes when Done is clicked. The second opening starts from what the first
 * one stored. stored() and sheetRows() re-read on every call, so each condition sees current
 * state.
 */
package org.quasania.presentation.features.bottomsheet.endingbellsettings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.backgroundaudio2.PracticeSettingsRepository
import app.content5.Bowl2Sound
import app.content5.TripletSound
import app.globalactions.EldaVia
import app.meditation.types.SelfTimerMeditation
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
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.rowText
import org.quasania.android.host.selectables
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The ending bell sheet, as MainActivityNavigator's EldaVia route opens it (nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class EldaViaSettingsFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    // What the store holds now (the player's use case falls back to the user's defaults while it holds nothing).
    private fun stored() = GlobalContext.get().get<PracticeSettingsRepository>().observeElveLix().blockingFirst().getOrNull()

    @Test
    fun theSheetShowsTheStoredEndingBellAndStoresTheOneChosen() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val repository = GlobalContext.get().get<PracticeSettingsRepository>()
        // The seed goes through elveLixDataMapper so the cache holds the entity form; the ending
        // bell is on with Bowl2Sound, which the sheet must show as "Bowl 2".
        repository.extendedElveLixCache.add(
            repository.elveLixDataMapper.toEntity(ExtendedElveLix(600, true, Bowl2Sound(), false, 10, null, false))
        ).blockingAwait()

        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<EldaViaSettingsFragment>().firstOrNull()?.view
        // Gives the sheet's rows as semantics nodes, or an empty list while the sheet has no view.
        fun sheetRows() = sheet()?.let(::selectables).orEmpty()
        // open() navigates with EldaVia(SelfTimerMeditation, false) and returns once some row is
        // marked selected, which the sheet can show only after reading the store.
        fun open() {
            GlobalContext.get().get<CompositeGlobalNavigator>().navigate(EldaVia(SelfTimerMeditation, false))
            idleUntil { sheetRows().any { it.config[SemanticsProperties.Selected] } }
        }
        open()
        assertEquals("Bowl 2", sheetRows().filter { it.config[SemanticsProperties.Selected] }.joinToString { it.rowText() })

        // Choosing another bell only previews it: the sheet shows the choice, and Done stores it.
        sheetRows().first { it.rowText() == "Triplet" }.config[SemanticsActions.OnClick].action!!.invoke()
        // Triplet is now selected on screen while the store still holds Bowl 2, as the next line
        // asserts.
        idleUntil { sheetRows().any { it.config[SemanticsProperties.Selected] && it.rowText() == "Triplet" } }
        assertEquals(Bowl2Sound(), stored()!!.lastlySelectedEndBell)
        assertTrue(click(sheet()!!, "Done"))
        // Done is what writes Triplet as the last selected ending bell.
        idleUntil { stored()?.lastlySelectedEndBell == TripletSound() }
        assertEquals(true, stored()!!.isEndBellEnabled)

        // Off turns the ending bell off and keeps the last bell chosen.
        idleUntil { sheet() == null }
        // Done closed the sheet, so it is opened again; it now reads Triplet from the store.
        open()
        // Invoking the row's OnClick semantics action does the row's tap.
        sheetRows().first { it.rowText() == "Off" }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { sheetRows().any { it.config[SemanticsProperties.Selected] && it.rowText() == "Off" } }
        assertTrue(click(sheet()!!, "Done"))
        // Off stores isEndBellEnabled false, yet lastlySelectedEndBell stays TripletSound.
        idleUntil { stored()?.isEndBellEnabled == false }
        assertEquals(TripletSound(), stored()!!.lastlySelectedEndBell)
        launched.pause().stop().destroy()
    }
}
