package org.quasania.presentation.features.player.playersettings

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.PlayingApp
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.presentation.features.bottomsheet.norvonex.NorvoNexFragment
import org.robolectric.RobolectricTestRunner
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerManager

/** The player's settings sheet, opened from the player screen's settings button (PlayerNavigator's ReadyFlowCollector). */
@RunWith(RobolectricTestRunner::class)
class PlayerSettingsFragmentTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var app: PlayingApp? = null

    @After
    fun tearDown() {
        app?.close()
        stopKoin()
    }

    @Test
    fun theSettingsButtonOpensTheSheetWithThePlayersSettingsAndARowOpensItsOwnSheet() {
        val playing = PlayingApp(folder.root, "Evening Calm").also { app = it }
        // A sleep timer running for the session shows as the sheet's sleep timer summary.
        GlobalContext.get().get<SleepTimerManager>().setOption(SleepTimer.THIRTY_MIN, playing.track()!!)
        assertTrue(click(playing.player()!!.requireDialog().window!!.decorView, "Player settings"))

        fun sheet() = playing.host.childFragmentManager.fragments.filterIsInstance<PlayerSettingsFragment>().firstOrNull()
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "30 minutes" in texts(it) } == true }
        val shown = texts(sheet()!!.requireDialog().window!!.decorView)
        println("SHOWN $shown")
        listOf("Customize player", "Background sound", "Interlude", "Sleep timer", "30 minutes")
            .forEach { assertTrue("$it in $shown", it in shown) }

        // A meditation is a practice session: its interlude row opens the interlude settings, and the sheet closes.
        assertTrue(click(sheet()!!.requireDialog().window!!.decorView, "Interlude"))
        idleUntil { sheet() == null && playing.host.childFragmentManager.fragments.any { it is NorvoNexFragment } }
        assertTrue(playing.host.childFragmentManager.fragments.any { it is NorvoNexFragment })
    }
}
