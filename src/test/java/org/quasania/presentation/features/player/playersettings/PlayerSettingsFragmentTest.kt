package org.quasania.presentation.features.player.playersettings

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.BackendStub
import org.quasania.android.host.PlayingApp
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.presentation.features.bottomsheet.backgroundsoundssettings.BackgroundAudioSettingsFragment
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import backgroundaudio2.BackgroundAudioSettingsFragmentArgs
import org.robolectric.RobolectricTestRunner
import org.quasania.presentation.features.bottomsheet.sleeptimersettings.SleepTimerSettingsFragment
import sleeptimer.SetState
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerState2
import sleeptimer.SleepTimerManager

/** The player's settings sheet, opened from the player screen's settings button (PlayerNavigator's ReadyFlowCollector). */
@RunWith(RobolectricTestRunner::class)
class PlayerSettingsFragmentTest {
    @get:Rule
    val backend = BackendStub()

    private var app: PlayingApp? = null

    @After
    fun tearDown() {
        app?.close()
    }

    @Test
    fun theSettingsButtonOpensTheSheetWithThePlayersSettingsAndARowOpensItsOwnSheet() {
        val playing = PlayingApp(backend, "Evening Calm").also { app = it }
        // A sleep timer running for the session shows as the sheet's sleep timer summary.
        GlobalContext.get().get<SleepTimerManager>().setOption(SleepTimer.THIRTY_MIN, playing.track()!!)
        assertTrue(click(playing.player()!!.requireDialog().window!!.decorView, "Player settings"))

        fun sheet() = playing.host.childFragmentManager.fragments.filterIsInstance<PlayerSettingsFragment>().firstOrNull()
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "30 minutes" in texts(it) } == true }
        val shown = texts(sheet()!!.requireDialog().window!!.decorView)
        listOf("Customize player", "Background sound", "Interlude", "Sleep timer", "30 minutes")
            .forEach { assertTrue("$it in $shown", it in shown) }

        // A meditation is a practice session: its background sound row opens the background sound sheet on the practice
        // tab for its course, and the settings sheet closes.
        assertTrue(click(sheet()!!.requireDialog().window!!.decorView, "Background sound"))
        fun backgroundSheet() = playing.host.childFragmentManager.fragments.filterIsInstance<BackgroundAudioSettingsFragment>().firstOrNull()
        idleUntil { sheet() == null && backgroundSheet() != null }
        val args = BackgroundAudioSettingsFragmentArgs.fromBundle(backgroundSheet()!!.requireArguments())
        assertEquals(BackgroundAudioSettingTypeViewItem.Practice, args.selectedType)
        assertEquals("course-first-breath", args.courseId)
        assertNull(sheet())
    }

    @Test
    fun theSleepTimerRowOpensItsSheetAndALengthPickedThereRunsThePlayersSleepTimer() {
        val playing = PlayingApp(backend, "Evening Calm").also { app = it }
        var timer: SleepTimerState2? = null
        val subscription = GlobalContext.get().get<SleepTimerManager>().observeState().subscribe { timer = it }
        assertTrue(click(playing.player()!!.requireDialog().window!!.decorView, "Player settings"))
        fun sheet() = playing.host.childFragmentManager.fragments.filterIsInstance<PlayerSettingsFragment>().firstOrNull()
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "Sleep timer" in texts(it) } == true }

        assertTrue(click(sheet()!!.requireDialog().window!!.decorView, "Sleep timer"))
        fun timerSheet() = playing.host.childFragmentManager.fragments.filterIsInstance<SleepTimerSettingsFragment>().firstOrNull()
        idleUntil { timerSheet()?.dialog?.window?.decorView?.let { "15 minutes" in texts(it) } == true }
        assertTrue(click(timerSheet()!!.requireDialog().window!!.decorView, "15 minutes"))
        idleUntil { timer is SetState }
        assertEquals(SleepTimer.FIFTEEN_MIN, (timer as SetState).sleepTimerOption)
        assertEquals("Evening Calm", (timer as SetState).trackPlaybackState.trackName)
        subscription.dispose()
    }
}
