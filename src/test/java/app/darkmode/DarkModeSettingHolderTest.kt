/*
 * Tests that DarkModeSettingHolder applies the setting stored in AppSettingsSource as the app-wide
 * AppCompat night mode, and keeps applying later changes. The test writes a setting, calls set(),
 * and then polls AppCompatDelegate until the expected mode appears or 10 s pass. tearDown resets
 * the night mode and stops Koin.
 */
package app.darkmode

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.model.DarkModeSetting
import appsettings.AppSettingsSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DarkModeSettingHolderTest {
    @After
    fun tearDown() {
        // The default night mode is process-wide static state, so it is reset here to keep it from
        // carrying into other tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    @Test
    fun theStoredDarkModeSettingIsAppliedAppWideAndFollowed() {
        AppHost.start()
        val koin = GlobalContext.get()
        val darkModeCache = koin.get<AppSettingsSource>()
        // The setting is stored before set() so the first mode applied is the stored one.
        darkModeCache.add(DarkModeSetting.OFF).blockingAwait()

        val holder = koin.get<DarkModeSettingHolder>()
        // After this call the holder follows the stored setting, with no further calls from the
        // test.
        holder.set()
        // The stored OFF setting maps to MODE_NIGHT_NO.
        awaitNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // A later change of the stored setting is applied too.
        darkModeCache.add(DarkModeSetting.ON).blockingAwait()
        awaitNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    /**
     * The loop polls for up to 10 s. Each round idles the main looper so posted work runs, then
     * sleeps 20 ms to let other threads progress. The final assert reports the actual mode if the
     * deadline passed.
     */
    private fun awaitNightMode(expected: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (AppCompatDelegate.getDefaultNightMode() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, AppCompatDelegate.getDefaultNightMode())
    }
}
