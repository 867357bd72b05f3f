/*
 * Holds two checks of the interlude settings. The first opens the sheet in a Robolectric
 * MainActivity through the navigator and reads the stored setting from its dialog. The second
 * drives InterludeEventProcessor directly, with no activity, and reads the repository after each
 * event. NorvoNexModel holds two Setting values, and the Reflections tab picked in the second test
 * writes the second one.
 */
package org.quasania.presentation.features.bottomsheet.norvonex

import androidx.navigation.fragment.NavHostFragment
import app.backgroundaudio2.PracticeSettingsRepository
import app.events.InterludeEventProcessor
import app.interlude.DurationOption
import app.interlude.DurationSeconds
import app.interlude.InterludeChangedEvent
import app.interlude.NorvoNexMapper
import app.interlude.NorvoNexParams
import app.interlude.OffOption
import app.interlude.SettingsTab
import app.interlude.ViewLoadedEvent
import app.navigation5.CompositeGlobalNavigator
import destinations.InterludeSettings
import io.reactivex.rxjava3.schedulers.Schedulers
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
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import settings.InterludeDurationSeconds
import settings.NorvoNexModel
import settings.Setting

/** The interlude settings sheet that MainActivityNavigator opens for InterludeSettings. */
@RunWith(RobolectricTestRunner::class)
class NorvoNexFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theNavigatorOpensTheSheetShowingTheStoredInterludeSetting() {
        AppHost.start()
        // The first Setting is on at Thirty and the second is default, so the sheet must show "30
        // seconds".
        GlobalContext.get().get<PracticeSettingsRepository>()
            .saveSettings(NorvoNexModel(Setting(true, InterludeDurationSeconds.Thirty), Setting.DEFAULT))
            .subscribeOn(Schedulers.io()).blockingAwait()
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment

        GlobalContext.get().get<CompositeGlobalNavigator>().navigate(InterludeSettings(isDarkTheme = false))

        // sheet is reassigned inside the condition so the last lookup is kept for the assertions
        // after it.
        var sheet: NorvoNexFragment? = null
        idleUntil {
            sheet = host.childFragmentManager.fragments.filterIsInstance<NorvoNexFragment>().firstOrNull()
            sheet?.dialog?.window?.decorView?.let { "30 seconds" in texts(it) } == true
        }
        val shown = texts(sheet!!.requireDialog().window!!.decorView)
        // Both tab names and the option labels from Off to 60 seconds must appear.
        listOf("Sessions", "Reflections", "Off", "5 seconds", "30 seconds", "60 seconds")
            .forEach { assertTrue("$it in $shown", it in shown) }
        launched.pause().stop().destroy()
    }

    @Test
    fun aPickedOptionBecomesTheOpenTabsSettingAndIsStored() {
        AppHost.start()
        val koin = GlobalContext.get()
        val repository = koin.get<PracticeSettingsRepository>()
        val processor = koin.get<InterludeEventProcessor>()
        // The loaded event is built by the mapper from default settings with the Reflections tab
        // open; its two true flags are passed as they stand.
        val loaded = ViewLoadedEvent(koin.get<NorvoNexMapper>().map(NorvoNexParams(NorvoNexModel.DEFAULT, true, true, SettingsTab.Reflections)))

        // process returns a stream whose first emission is cast to ViewLoadedEvent so it can be
        // the state for the next event; picking Fifteen writes Setting(true, Fifteen) into the
        // second slot and leaves the first at default.
        val picked = processor.process(loaded, InterludeChangedEvent(DurationOption(DurationSeconds.Fifteen, "15 seconds"))).blockingFirst() as ViewLoadedEvent
        assertEquals(NorvoNexModel(Setting.DEFAULT, Setting(true, InterludeDurationSeconds.Fifteen)), repository.observeNorvoNex().blockingFirst())

        // Off keeps the duration picked before, and leaves the other tab as it was.
        processor.process(picked, InterludeChangedEvent(OffOption("Off"))).blockingFirst()
        // Off turns the second Setting's flag false while Fifteen stays as its duration.
        assertEquals(NorvoNexModel(Setting.DEFAULT, Setting(false, InterludeDurationSeconds.Fifteen)), repository.observeNorvoNex().blockingFirst())
    }
}
