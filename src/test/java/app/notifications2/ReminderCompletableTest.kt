/*
 * Checks that each run of ReminderCompletable from Koin adds one to the stored meditation play
 * count, read through MeditationPlayCountCacheImpl. The count starts empty, becomes 1 after the
 * first run and 2 after the second.
 */
package app.notifications2

import app.util.optional.Optional2
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.cache.reminders.MeditationPlayCountCacheImpl
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

/** ReminderCompletable, from the app's Koin, counts each meditation play in the stored play count. */
@RunWith(RobolectricTestRunner::class)
class ReminderCompletableTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachRunCountsOneMorePlay() {
        AppHost.start()
        val koin = GlobalContext.get()
        val count = koin.get<MeditationPlayCountCacheImpl>()
        // Before any run nothing is stored, so the first emission is Optional2.Empty rather than a
        // zero count.
        assertEquals(Optional2.Empty, count.observe().blockingFirst())

        // Each run is awaited before the count is read, so the read sees its write.
        koin.get<ReminderCompletable>().buildFlow().blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(Optional2.Success(1), count.observe().blockingFirst())
        koin.get<ReminderCompletable>().buildFlow().blockingAwait(10, TimeUnit.SECONDS)
        assertEquals(Optional2.Success(2), count.observe().blockingFirst())
    }
}
