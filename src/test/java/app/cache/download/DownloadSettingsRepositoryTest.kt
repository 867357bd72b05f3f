/*
 * Checks that writing the two smart download switches leaves the stored download limit alone. The
 * cache is seeded with both switches off and a limit of 5, then both switches are turned on. The
 * observed settings must show both switches on and the limit still at 5.
 */
package app.cache.download

import app.cache.proto.SmartDownloadSettingsCacheEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/** The download settings' store, as the download settings screen's switches write it. */
@RunWith(RobolectricTestRunner::class)
class DownloadSettingsRepositoryTest {
    /**
     * Koin's context is global, so it is stopped after each test before the next test starts the
     * app again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSmartDownloadSwitchKeepsTheStoredDownloadLimit() {
        AppHost.start()
        val repository = GlobalContext.get().get<DownloadSettingsRepository>()
        // Seeding the cache directly puts a limit of 5 in place that setSmartDownloadSettings
        // never receives as an argument.
        repository.smartDownloadSettingsCache.add(SmartDownloadSettingsCacheEntity(false, false, 5)).blockingAwait()

        repository.setSmartDownloadSettings(true, true).blockingAwait()

        val stored = repository.observeDownloadSettings().blockingFirst()
        assertTrue(stored.isSmartDownloadEnabled)
        assertTrue(stored.isDownloadRestrictedToWiFi)
        assertEquals(5, stored.maxNumberOfSmartDownload)
    }
}
