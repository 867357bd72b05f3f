/*
 * Exercises caches obtained from the app's Koin graph after AppHost.start. These are a
 * preference-backed cache, a DataStore-backed cache of the dark mode entity, and the
 * AppSettingsSource that maps the app's dark mode value onto that entity. Each test follows the
 * same cycle: observe Optional2.Empty, add a value, observe it as Optional2.Success, evict, and
 * observe Optional2.Empty again. Koin is stopped after every test so the next one can start the
 * app anew.
 */
package app.cache.koin

import app.cache.proto.DarkModeSetting
import appsettings.AppSettingsSource
import app.cache.proto.DarkModeSettingCacheEntity
import app.util.optional.Optional2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.localsettings.FirstMediaStartedCacheImpl
import org.quasania.android.cache.localsettings.darkmode.DarkModeSettingCacheDataStore
import org.quasania.android.cache.reminders.MeditationPlayCountCacheImpl
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import preferences.RxPreferences

@RunWith(RobolectricTestRunner::class)
class DataCacheModuleTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aPreferenceCacheFromTheAppsKoinKeepsWhatIsWrittenUntilEvicted() {
        AppHost.start()
        val koin = GlobalContext.get()
        // Two lookups return the same RxPreferences instance, so the preference caches resolved
        // from this graph share one preferences object.
        assertSame(koin.get<RxPreferences>(), koin.get<RxPreferences>())
        val cache = koin.get<FirstMediaStartedCacheImpl>()

        // Before any write, isCached reports false, and it turns true only after the add
        // completes.
        assertFalse(cache.isCached().blockingGet())
        cache.add(true).blockingAwait()
        assertTrue(cache.isCached().blockingGet())
        assertEquals(Optional2.Success(true), cache.observe().blockingFirst())
        // Another cache of the same preferences keeps its own key.
        assertEquals(Optional2.Empty, koin.get<MeditationPlayCountCacheImpl>().observe().blockingFirst())

        cache.evict().blockingAwait()
        // After evict, observing gives Optional2.Empty again, the same result as a key that was
        // never written.
        assertEquals(Optional2.Empty, cache.observe().blockingFirst())
    }

    @Test
    fun aDataStoreCacheFromTheAppsKoinKeepsAnEntityUntilEvicted() {
        AppHost.start()
        val cache = GlobalContext.get().get<DarkModeSettingCacheDataStore>()
        // DarkModeSettingOn is written here, and the later test writes OFF, so each test checks
        // its own value.
        val entity = DarkModeSettingCacheEntity(DarkModeSetting.DarkModeSettingOn)

        assertEquals(Optional2.Empty, cache.observe().blockingFirst())
        cache.add(entity).blockingAwait()
        assertEquals(Optional2.Success(entity), cache.observe().blockingFirst())
        assertTrue(cache.isCached().blockingGet())

        cache.evict().blockingAwait()
        assertEquals(Optional2.Empty, cache.observe().blockingFirst())
    }

    @Test
    fun theDarkModeSettingCacheStoresThePickedSettingAndReadsItBack() {
        AppHost.start()
        val cache = GlobalContext.get().get<AppSettingsSource>()

        assertEquals(Optional2.Empty, cache.observe().blockingFirst())
        // The app's own OFF value is written, not the proto entity; the source does the mapping in
        // both directions.
        cache.add(app.model.DarkModeSetting.OFF).blockingAwait()
        assertEquals(Optional2.Success(app.model.DarkModeSetting.OFF), cache.observe().blockingFirst())
        // The stored form is the cache entity of the same value.
        assertEquals(
            Optional2.Success(DarkModeSettingCacheEntity(DarkModeSetting.DarkModeSettingOff)),
            GlobalContext.get().get<DarkModeSettingCacheDataStore>().observe().blockingFirst(),
        )

        // Evicting through the app-level source also clears the value it reads back, leaving
        // Optional2.Empty.
        cache.evict().blockingAwait()
        assertEquals(Optional2.Empty, cache.observe().blockingFirst())
    }
}
