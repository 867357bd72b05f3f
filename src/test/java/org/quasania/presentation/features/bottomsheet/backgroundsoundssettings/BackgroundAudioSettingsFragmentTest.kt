/*
 * Tests the background sound sheet that CompositeGlobalNavigator opens for BackgroundSounds. Two
 * types named BackgroundAudioRepository take part: the app.cache2 one, renamed
 * BackgroundAudioStore here, is seeded with sounds before MainActivity launches, and the
 * app.backgroundaudio2 one holds the preferences the sheet writes. The test reads the sheet's
 * dialog window, picks a sound and checks that only the practice preference turns on in that
 * category. It then turns the sound off and closes the sheet with Done.
 */
package org.quasania.presentation.features.bottomsheet.backgroundsoundssettings

import androidx.navigation.fragment.NavHostFragment
import app.backgroundaudio2.BackgroundAudioCategoryDataModel
import app.backgroundaudio2.BackgroundAudioDataModel
import app.backgroundaudio2.BackgroundAudioRepository
import app.globalactions.BackgroundSounds
import app.navigation5.CompositeGlobalNavigator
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
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import app.cache2.BackgroundAudioRepository as BackgroundAudioStore

/** The background sound sheet that MainActivityNavigator opens for BackgroundSounds (the player's settings open it). */
@RunWith(RobolectricTestRunner::class)
class BackgroundAudioSettingsFragmentTest {
    /**
     * Stops Koin after every test so the next AppHost.start builds a new context.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSheetShowsTheStoredCategoriesAndAPickedOneIsTheTabsStoredBackgroundSound() {
        AppHost.start()
        val koin = GlobalContext.get()
        // The store holds two sounds, one in each of two categories.
        runBlocking {
            // insertAudios suspends, hence runBlocking. The sounds are stored before launch, under
            // category indexes 0 and 1.
            koin.get<BackgroundAudioStore>().insertAudios(listOf(audio("rain", 0), audio("ocean_waves", 1)))
        }
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment

        // Opened for the Practice type, which is why only the practice preference is expected to
        // change below.
        koin.get<CompositeGlobalNavigator>().navigate(BackgroundSounds(BackgroundAudioSettingTypeViewItem.Practice, null, isDarkTheme = true))

        // Looked up anew each time; it returns null once the sheet has been dismissed and removed
        // from the manager.
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<BackgroundAudioSettingsFragment>().firstOrNull()
        // A bottom sheet's content sits in its dialog's own window, not in the activity's views,
        // so texts are read from the dialog's decor view.
        fun screen() = sheet()!!.requireDialog().window!!.decorView
        // Null-safe, unlike screen(), so it can be polled while the dialog does not exist yet.
        idleUntil { sheet()?.dialog?.window?.decorView?.let { "Ocean Waves" in texts(it) } == true }
        val shown = texts(screen())
        // The stored volume is a fraction (a quarter by default); the sheet shows it as a percentage.
        listOf("Background sound", "General", "Practice", "Off", "Rain", "Ocean Waves", "Volume 25%", "Done")
            .forEach { assertTrue("$it in $shown", it in shown) }

        // A picked sound turns the practice sessions' background sound on in its category, in the store the player reads.
        val preferences = koin.get<BackgroundAudioRepository>()
        assertTrue(click(screen(), "Ocean Waves"))
        idleUntil { preferences.observeBackgroundAudioPreferences().blockingFirst().practice.isEnabled }
        val stored = preferences.observeBackgroundAudioPreferences().blockingFirst()
        assertTrue(stored.practice.isEnabled)
        // The stored category id is the category name given to audio(), here "ocean_waves".
        assertEquals("ocean_waves", stored.practice.category.id)
        // The general preference stays off, because the sheet was opened for practice.
        assertFalse(stored.general.isEnabled)

        // Off turns it off again; Done closes the sheet.
        assertTrue(click(screen(), "Off"))
        idleUntil { !preferences.observeBackgroundAudioPreferences().blockingFirst().practice.isEnabled }
        assertFalse(preferences.observeBackgroundAudioPreferences().blockingFirst().practice.isEnabled)
        assertTrue(click(screen(), "Done"))
        // Done has taken effect once the fragment is gone from the host's manager.
        idleUntil { sheet() == null }
        assertEquals(null, sheet())
        launched.pause().stop().destroy()
    }

    /**
     * Builds one stored sound per category. Every model's own index is 0, and the index parameter
     * is the category's. For example, audio("rain", 0) gives the audioId "rain-1" and a remote URL
     * ending in rain.mp3, and it is marked as not downloaded.
     */
    private fun audio(category: String, index: Int) = BackgroundAudioDataModel(
        index = 0, duration = 60_000, remoteUrl = "https://cdn.example/$category.mp3", localUrl = null, fileId = null,
        isDownloaded = false, progress = 0, audioId = "$category-1", category = BackgroundAudioCategoryDataModel(category, index),
    )
}
