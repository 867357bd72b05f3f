/*
 * Checks that the downloads migration flag from Koin lets migration run on the first start only,
 * and records this in shared preferences. The helper plays one start: it reads the flag's first
 * pair, hands the pair's boolean to migrate, and returns migrate's answer. After the first run,
 * the preference under KEY is true and a second run reports false.
 */
package migration

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadsMigrationFlagTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** The first activity's step: read the flag, migrate when it says so; the next start skips it. */
    private fun runMigrationStep(flag: DownloadsMigrationFlag): Boolean =
        flag.get().map { it.second }.firstOrError().flatMap { flag.migrate(it) }.blockingGet()

    @Test
    fun theDownloadsMigrationFromTheAppsKoinRunsOnceAndIsRemembered() {
        AppHost.start()
        val flag = GlobalContext.get().get<DownloadsMigrationFlag>()

        assertTrue(runMigrationStep(flag))
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences(DownloadsMigrationFlag.PREFERENCES, Context.MODE_PRIVATE)
        assertTrue(preferences.getBoolean(DownloadsMigrationFlag.KEY, false))
        assertFalse(runMigrationStep(flag))
        // After migrating, get() pairs the key with false, so a later start no longer migrates.
        assertEquals(DownloadsMigrationFlag.KEY to false, flag.get().blockingFirst())
    }
}
