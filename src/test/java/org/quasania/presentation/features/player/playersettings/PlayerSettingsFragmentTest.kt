/*
 * Drives the player's settings sheet from a playing session and checks the sheet each row opens.
 * Every test builds a PlayingApp on the BackendStub rule and clicks the player dialog's "Player
 * settings" control. Each sheet is then found by type among the nav host's child fragments,
 * re-queried because sheets are added and removed asynchronously. The sleep timer tests go through
 * pickSleepTimer and read SleepTimerManager's states through a subscription. The fifteen-minute
 * test also routes RxJava's computation scheduler to a TestScheduler, which tearDown undoes before
 * closing the app.
 */
package org.quasania.presentation.features.player.playersettings

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import app.course.details.Hidden
import java.time.Duration
import dao.UserProgressDao
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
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
import org.quasania.android.host.rowText
import org.quasania.android.host.selectables
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.presentation.features.bottomsheet.backgroundsoundssettings.BackgroundAudioSettingsFragment
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import backgroundaudio2.BackgroundAudioSettingsFragmentArgs
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.quasania.presentation.features.bottomsheet.sleeptimersettings.SleepTimerSettingsFragment
import org.quasania.presentation.features.bottomsheet.norvonex.NorvoNexFragment
import sleeptimer.ElapsedState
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
        // Passing null restores the default computation scheduler, so a TestScheduler set by one
        // test does not hold later code; in @After it runs even when the test fails.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        // app stays null when PlayingApp did not finish building, and then there is nothing to
        // close.
        app?.close()
    }

    @Test
    fun theSettingsButtonOpensTheSheetWithThePlayersSettingsAndARowOpensItsOwnSheet() {
        val playing = PlayingApp(backend, "Evening Calm").also { app = it }
        // A sleep timer running for the session shows as the sheet's sleep timer summary.
        GlobalContext.get().get<SleepTimerManager>().setOption(SleepTimer.THIRTY_MIN, playing.track()!!)
        assertTrue(click(playing.player()!!.requireDialog().window!!.decorView, "Player settings"))

        // Looked up on every call, returning null once the sheet has been removed.
        fun sheet() = playing.host.childFragmentManager.fragments.filterIsInstance<PlayerSettingsFragment>().firstOrNull()
        // Waiting for the timer's summary rather than the title makes sure the sheet shows the
        // timer set above before its texts are read.
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "30 minutes" in texts(it) } == true }
        val shown = texts(sheet()!!.requireDialog().window!!.decorView)
        listOf("Customize player", "Background sound", "Interlude", "Sleep timer", "30 minutes")
            .forEach { assertTrue("$it in $shown", it in shown) }

        // A meditation is a practice session: its background sound row opens the background sound sheet on the practice
        // tab for its course, and the settings sheet closes.
        assertTrue(click(sheet()!!.requireDialog().window!!.decorView, "Background sound"))
        fun backgroundSheet() = playing.host.childFragmentManager.fragments.filterIsInstance<BackgroundAudioSettingsFragment>().firstOrNull()
        // Both must hold: the settings sheet gone and the background sound sheet added in its
        // place.
        idleUntil { sheet() == null && backgroundSheet() != null }
        val args = BackgroundAudioSettingsFragmentArgs.fromBundle(backgroundSheet()!!.requireArguments())
        assertEquals(BackgroundAudioSettingTypeViewItem.Practice, args.selectedType)
        assertEquals("course-first-breath", args.courseId)
        assertNull(sheet())
        // It lists the backend's background sounds, category by category.
        idleUntil { backgroundSheet()?.dialog?.window?.decorView?.let { "Noise" in texts(it) } == true }
        val sounds = texts(backgroundSheet()!!.requireDialog().window!!.decorView)
        listOf("Off", "Nature", "Noise").forEach { assertTrue("$it in $sounds", it in sounds) }
    }

    @Test
    fun theSleepTimerRowOpensItsSheetAndALengthPickedThereStopsPlaybackWhenItRunsOut() {
        val playing = PlayingApp(backend, "Evening Calm", millis = 600_000).also { app = it }
        // The timer counts on RxJava's computation scheduler: the test moves its clock.
        val clock = TestScheduler()
        // Installed before the timer is picked below, so the countdown started then is scheduled
        // on clock and moves only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Written by the subscription's callback with each new state; the waits below poll it.
        var timer: SleepTimerState2? = null
        val subscription = GlobalContext.get().get<SleepTimerManager>().observeState().subscribe { timer = it }
        pickSleepTimer(playing, "15 minutes")
        idleUntil { timer is SetState }
        assertEquals(SleepTimer.FIFTEEN_MIN, (timer as SetState).sleepTimerOption)
        assertEquals("Evening Calm", (timer as SetState).trackPlaybackState.trackName)

        // Fourteen of the fifteen minutes pass here. Idling the main looper for a second lets any
        // work posted from the scheduler run, yet the state must still be SetState.
        clock.advanceTimeBy(14, TimeUnit.MINUTES)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Not run out yet (whether the silent track is still playing depends on how fast the host drains its audio).
        assertTrue(timer is SetState)
        // The fifteenth minute reaches the chosen length, so the state turns to ElapsedState and
        // playback stops.
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        idleUntil { playing.track()?.isPlaying == false }
        assertTrue(timer is ElapsedState)
        assertFalse(playing.manager.playerControls.playerServiceConnection.controller!!.isPlaying)
        // Disposed so the callback does not keep writing timer after the test.
        subscription.dispose()
    }

    @Test
    fun anEndOfSessionSleepTimerRunsOutWhenTheSessionEndsWhichRecordsTheListen() {
        // A ten-second session, short enough to reach its end inside the test's waits.
        val playing = PlayingApp(backend, "Evening Calm", millis = 10_000).also { app = it }
        var timer: SleepTimerState2? = null
        val subscription = GlobalContext.get().get<SleepTimerManager>().observeState().subscribe { timer = it }
        pickSleepTimer(playing, "End of session")
        idleUntil { timer is SetState }
        // It runs out with the session, not at once.
        assertTrue(timer is SetState || playing.manager.playbackStateSubject.value is Hidden)

        idleUntil { playing.manager.playbackStateSubject.value is Hidden && timer is ElapsedState }
        assertTrue((playing.manager.playbackStateSubject.value as Hidden).isPlaybackFinished)
        assertEquals(SleepTimer.END_OF_EPISODE, (timer as ElapsedState).sleepTimerOption)
        val progress = GlobalContext.get().get<UserProgressDao>().getAllFlowable()
        idleUntil { progress.blockingFirst().isNotEmpty() }
        // single fails unless exactly one progress row exists, the one for the session's course.
        assertEquals("course-first-breath", progress.blockingFirst().single().id)
        subscription.dispose()
    }

    @Test
    fun theInterludeRowShowsTheInterludePickedInItsSheet() {
        val playing = PlayingApp(backend, "Evening Calm", millis = 600_000).also { app = it }
        // The player dialog stays open under the sheets, so its view is kept and clicked again
        // below.
        val player = playing.player()!!.requireDialog().window!!.decorView
        assertTrue(click(player, "Player settings"))
        fun sheet() = playing.host.childFragmentManager.fragments.filterIsInstance<PlayerSettingsFragment>().firstOrNull()
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "Interlude" in texts(it) } == true }
        // Before any pick the interlude row reads Off.
        assertTrue(texts(sheet()!!.requireDialog().window!!.decorView).toString(), "Off" in texts(sheet()!!.requireDialog().window!!.decorView))

        assertTrue(click(sheet()!!.requireDialog().window!!.decorView, "Interlude"))
        fun interludeSheet() = playing.host.childFragmentManager.fragments.filterIsInstance<NorvoNexFragment>().firstOrNull()
        idleUntil { interludeSheet()?.dialog?.window?.decorView?.let { "30 seconds" in texts(it) } == true }
        assertTrue(click(interludeSheet()!!.requireDialog().window!!.decorView, "30 seconds"))
        // The pick shown selected in its sheet (saved first), then the sheet closed.
        idleUntil { interludeSheet()?.dialog?.window?.decorView?.let(::selectables).orEmpty().any { it.config[SemanticsProperties.Selected] && it.parent?.rowText() == "30 seconds" } }
        // The test closes the sheet itself once the selection shows.
        interludeSheet()!!.dismiss()
        idleUntil { interludeSheet() == null }

        assertTrue(click(player, "Player settings"))
        // Reopened, the settings sheet summarises the saved pick in one line.
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "On, 30 seconds between sessions" in texts(it) } == true }
        assertTrue(texts(sheet()!!.requireDialog().window!!.decorView).toString(), "On, 30 seconds between sessions" in texts(sheet()!!.requireDialog().window!!.decorView))
    }

    /** From the player screen, the settings sheet's sleep timer row, and [length] picked in the sheet it opens. */
    private fun pickSleepTimer(playing: PlayingApp, length: String) {
        // The player screen must be showing; its dialog is where the settings control is clicked.
        assertTrue(click(playing.player()!!.requireDialog().window!!.decorView, "Player settings"))
        fun sheet() = playing.host.childFragmentManager.fragments.filterIsInstance<PlayerSettingsFragment>().firstOrNull()
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "Sleep timer" in texts(it) } == true }

        assertTrue(click(sheet()!!.requireDialog().window!!.decorView, "Sleep timer"))
        fun timerSheet() = playing.host.childFragmentManager.fragments.filterIsInstance<SleepTimerSettingsFragment>().firstOrNull()
        // The option list fills in after the sheet opens, so the click waits for length to appear.
        idleUntil { timerSheet()?.dialog?.window?.decorView?.let { length in texts(it) } == true }
        assertTrue(click(timerSheet()!!.requireDialog().window!!.decorView, length))
    }
}
