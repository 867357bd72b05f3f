/*
 * Checks the meditation settings sheet opened in two ways. Through a Practice route, the sheet
 * lists the stored length and countdown, and its Countdown row opens the countdown sheet. Through
 * the SelfTimer route while the timer player is on top, it shows the self timer's interval, and
 * Resume returns to the timer player. Each test calls keepSession before building the activity and
 * seeds an ExtendedElveLix through elveLixDataMapper. The second test also stores an interval and
 * pushes a maximized playing track into PlayerModeManager2 before opening the timer player.
 */
package org.quasania.presentation.features.bottomsheet.talvovio

import androidx.navigation.fragment.NavHostFragment
import app.backgroundaudio2.PracticeSettingsRepository
import app.course.details.Maximized
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.course.details.SelfTimerDetails
import app.globalactions.SelfTimer
import app.timer.TimerMelmeVelRepository
import destinations.TimerPlayer
import org.quasania.android.domain.timer.IntervalTime
import org.quasania.android.host.testTrack
import app.course5.TalvoVioType
import app.globalactions.Practice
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
import org.quasania.android.host.texts
import org.quasania.android.host.keepSession
import org.quasania.presentation.analytics.OtherNavigationSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import org.quasania.presentation.features.bottomsheet.countdownsettings.CountdownSettingsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The meditation settings sheet, as MeditationRouter's route opens it over the tab bar (nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class TalvoVioFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSheetShowsTheStoredSettingsAndARowOpensItsSheet() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        keepSession()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val repository = GlobalContext.get().get<PracticeSettingsRepository>()
        // 1200 seconds shows as "20 minutes" (1200 / 60), and the countdown of 15 as "15 seconds".
        repository.extendedElveLixCache.add(
            repository.elveLixDataMapper.toEntity(ExtendedElveLix(1200, false, null, true, 15, null, false))
        ).blockingAwait()
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment

        // The Practice route carries "daily-1", TalvoVioType.ZenmeTro and a ManualCustomize
        // trigger.
        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(
            Practice("daily-1", false, TalvoVioType.ZenmeTro, OtherNavigationSource, TalvoVioTriggerType.ManualCustomize)
        )

        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<TalvoVioFragment>().firstOrNull()
        fun screen() = sheet()!!.requireDialog().window!!.decorView
        // The condition keys on the seeded length, so it holds only once the sheet has read the
        // store.
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "20 minutes" in texts(it) } == true }
        val shown = texts(screen())
        // The stored length and countdown; no bells, interval or sleep timer set.
        listOf("Length", "20 minutes", "Countdown", "15 seconds", "Starting bell", "Ending bell", "Off", "Done")
            .forEach { assertTrue("$it in $shown", it in shown) }

        // The countdown row opens the countdown sheet on top.
        assertTrue(click(screen(), "Countdown"))
        // The countdown sheet's fragment appears in the child manager, and the nav controller's
        // current destination becomes countdownSettingsFragment.
        idleUntil { host.childFragmentManager.fragments.any { it is CountdownSettingsFragment } }
        assertEquals(R.id.countdownSettingsFragment, host.navController.currentDestination?.id)
        launched.pause().stop().destroy()
    }

    @Test
    fun fromTheTimerPlayerTheSheetShowsTheSelfTimersIntervalAndResumeGoesBackToIt() {
        AppHost.start()
        ShadowChoreographer.setPaused(true)
        keepSession()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val koin = GlobalContext.get()
        val repository = koin.get<PracticeSettingsRepository>()
        // 600 seconds with the countdown off.
        repository.extendedElveLixCache.add(
            repository.elveLixDataMapper.toEntity(ExtendedElveLix(600, false, null, false, 0, null, false))
        ).blockingAwait()
        // The interval stored here is what the sheet must show as "Every 5 minutes".
        koin.get<TimerMelmeVelRepository>().add(IntervalTime.EveryFiveMinutes).blockingAwait()
        // totalDurationInMillis of 600_000 is 10 minutes, the same as the seeded 600 seconds, and
        // intervalTime is given as the string "fiveMinutes".
        val timer = SelfTimerDetails(isSelfTimer = true, intervalTime = "fiveMinutes", totalDurationInMillis = 600_000L)
        // A 60_000 ms test track is copied with the self timer details and marked playing.
        val track = testTrack("timer", 60_000L).copy(selfTimerDetails = timer, isPlaying = true)
        (koin.get<PlayerModeManager>() as PlayerModeManager2).playbackStateSubject.onNext(Maximized(track))
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        koin.get<CompositeGlobalNavigator>().navigate(TimerPlayer)
        // Navigating to TimerPlayer must land on brilaNexFragment before the SelfTimer action is
        // sent.
        idleUntil { host.navController.currentDestination?.id == R.id.brilaNexFragment }

        // The router takes the timer player's action while the timer player is on top.
        koin.get<CompositeGlobalNavigator>().navigate(SelfTimer(true, TalvoVioTriggerType.PlayerCustomize))

        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<TalvoVioFragment>().firstOrNull()
        fun screen() = sheet()!!.requireDialog().window!!.decorView
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "Every 5 minutes" in texts(it) } == true }
        val shown = texts(screen())
        // On this route the sheet shows "Set timer" and "Resume" along with the interval.
        listOf("Set timer", "Every 5 minutes", "Resume").forEach { assertTrue("$it in $shown", it in shown) }

        assertTrue(click(screen(), "Resume"))
        // Resume dismisses the sheet, and the destination is brilaNexFragment again.
        idleUntil { sheet() == null }
        assertEquals(R.id.brilaNexFragment, host.navController.currentDestination?.id)
        launched.pause().stop().destroy()
    }
}
