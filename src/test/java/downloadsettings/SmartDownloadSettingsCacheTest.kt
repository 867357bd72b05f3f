/*
 * Round-trips the smart download settings through the data store that Koin provides. The store
 * reads Empty at first, the saved entity after add, and Empty again after evict. Each write is
 * awaited before the next read takes the stream's first emission.
 */
package downloadsettings

import app.cache.proto.SmartDownloadSettingsCacheEntity
import app.util.optional.Optional2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.downloadsettings.SmartDownloadSettingsCacheDataStore
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartDownloadSettingsCacheTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theSmartDownloadSettingsFromTheAppsKoinReadBackFieldForField() {
        AppHost.start()
        val cache = GlobalContext.get().get<SmartDownloadSettingsCacheDataStore>()
        // A fresh store reads as Empty, not as an entity filled with defaults.
        assertEquals(Optional2.Empty, cache.observe().blockingFirst())

        // Each field apart from the others, so a field read into another's place shows.
        val settings = SmartDownloadSettingsCacheEntity(false, true, 7)
        cache.add(settings).blockingAwait()
        assertEquals(Optional2.Success(settings), cache.observe().blockingFirst())

        cache.evict().blockingAwait()
        assertEquals(Optional2.Empty, cache.observe().blockingFirst())
    }
}
