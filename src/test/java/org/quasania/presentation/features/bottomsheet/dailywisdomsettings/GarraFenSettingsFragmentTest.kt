/*
 * Drives the daily wisdom settings sheet end to end inside a Robolectric MainActivity. It seeds
 * two background audios and the practice settings through the Koin objects that AppHost.start sets
 * up, opens the sheet through the navigator, and reads what the sheet shows from its dialog's view
 * tree. It then clicks the background sound row and picks a sound on the sheet that opens on top.
 * It checks both the stored preferences and this sheet's updated row, and finally Resume closes
 * the sheet. All seeding happens before the activity is built, and stopKoin after the test clears
 * the global context that each GlobalContext.get call here reads.
 */
package org.quasania.presentation.features.bottomsheet.dailywisdomsettings

import androidx.navigation.fragment.NavHostFragment
import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.backgroundaudio2.BackgroundAudioDataModel
import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio2.PracticeSettingsRepository
import app.navigation5.CompositeGlobalNavigator
import destinations.DailyWisdomSettings
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.quasania.presentation.features.bottomsheet.backgroundsoundssettings.BackgroundAudioSettingsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import settings.InterludeDurationSeconds
import settings.NorvoNexModel
import settings.Setting
import app.cache2.BackgroundAudioRepository as BackgroundAudioStore

/** The daily wisdom settings sheet, as MainActivityNavigator's DailyWisdomSettings route opens it (nav_graph_main). */
@RunWith(RobolectricTestRunner::class)
class GarraFenSettingsFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSheetShowsTheStoredSettingsAndASoundPickedFromItsRowIsStoredAndShown() {
        AppHost.start()
        val koin = GlobalContext.get()
        // insertAudios is a suspend call, so runBlocking runs it to completion on the test thread
        // before the sheet can read the store; audio("rain", 0) and audio("ocean_waves", 1) give
        // two categories ordered 0 and 1.
        runBlocking { koin.get<BackgroundAudioStore>().insertAudios(listOf(audio("rain", 0), audio("ocean_waves", 1))) }
        val practiceSettings = koin.get<PracticeSettingsRepository>()
        // The second Setting, on with Thirty, is what the sheet renders as "On, 30 seconds between
        // sessions", while the first stays Setting.DEFAULT; blockingAwait holds the test until the
        // save on the io scheduler completes.
        practiceSettings.saveSettings(NorvoNexModel(Setting.DEFAULT, Setting(true, InterludeDurationSeconds.Thirty)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        practiceSettings.autoplayReflectionsCache.add(true).blockingAwait()
        // Pausing Robolectric's choreographer makes frame callbacks run only as the looper clock
        // is advanced, not as soon as they are posted.
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sheets open as children of this NavHostFragment, so each lookup below searches its
        // childFragmentManager.
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment

        koin.get<CompositeGlobalNavigator>().navigate(DailyWisdomSettings)

        // sheet() is null until the navigation has run; screen() reads the dialog's decor view
        // because the sheet's content lives in its dialog window, and it throws if called while
        // the sheet is absent.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<GarraFenSettingsFragment>().firstOrNull()
        fun screen() = sheet()!!.requireDialog().window!!.decorView
        // The condition keys on the seeded interlude text, so it holds only once the sheet has
        // loaded the stored settings, not merely been attached.
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "On, 30 seconds between sessions" in texts(it) } == true }
        val shown = texts(screen())
        // The reflections' interlude and autoplay; no background sound and no sleep timer yet.
        listOf("Daily wisdom settings", "Background sound", "Interlude", "Sleep timer", "Off", "Resume")
            .forEach { assertTrue("$it in $shown", it in shown) }

        // The background sound row opens the general background sound sheet on top; a sound picked there is the
        // general setting the player reads, and this sheet shows it once that sheet is done.
        assertTrue(click(screen(), "Background sound"))
        // The sound sheet is looked up in the same child fragment manager as this sheet, beside
        // it.
        fun soundSheet() = host.childFragmentManager.fragments.filterIsInstance<BackgroundAudioSettingsFragment>().firstOrNull()
        fun soundScreen() = soundSheet()!!.requireDialog().window!!.decorView
        idleUntil { soundSheet()?.dialog?.window?.decorView?.let { "Ocean Waves" in texts(it) } == true }
        assertTrue(click(soundScreen(), "Ocean Waves"))
        val preferences = koin.get<BackgroundAudioRepository>()
        // The pick is stored asynchronously; each check takes a fresh first emission until the
        // general preference turns on.
        idleUntil { preferences.observeBackgroundAudioPreferences().blockingFirst().general.isEnabled }
        val stored = preferences.observeBackgroundAudioPreferences().blockingFirst()
        assertEquals("ocean_waves", stored.general.category.id)
        assertFalse(stored.practice.isEnabled)
        assertTrue(click(soundScreen(), "Done"))
        // Both must hold: the sound sheet is gone and this sheet has a text starting with "Ocean
        // Waves"; startsWith allows more text after the sound name on that row.
        idleUntil { soundSheet() == null && texts(screen()).any { it.startsWith("Ocean Waves") } }
        assertTrue(texts(screen()).toString(), texts(screen()).any { it.startsWith("Ocean Waves") })

        // Resume closes the sheet.
        assertTrue(click(screen(), "Resume"))
        idleUntil { sheet() == null }
        assertEquals(null, sheet())
        // Runs the activity through pause, stop and destroy before tearDown stops Koin.
        launched.pause().stop().destroy()
    }

    /**
     * Builds one undownloaded audio whose category id is the given name and whose category order
     * is index, while the audio's own index is always 0; for audio("ocean_waves", 1) the audioId
     * is "ocean_waves-1" and the remote url is built from "ocean_waves".
     */
    private fun audio(category: String, index: Int) = BackgroundAudioDataModel(
        index = 0, duration = 60_000, remoteUrl = "https://cdn.example/$category.mp3", localUrl = null, fileId = null,
        isDownloaded = false, progress = 0, audioId = "$category-1", category = BackgroundAudioCategoryDataModel(category, index),
    )
}
