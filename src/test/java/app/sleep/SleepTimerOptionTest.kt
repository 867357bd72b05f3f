/*
 * Checks the sleep timer use cases through the app's Koin graph. Adding an option stores it in the
 * cache held by SleepTimerCacheHolder, and evicting empties the cache again. The observe use case
 * emits the starting Empty and then one value for each change. Adding the same option twice counts
 * as one change. Koin is stopped after each test.
 */
package app.sleep

import app.sleep.model.SleepTimer
import app.sleeptimer.SleepTimerCacheHolder
import app.util.optional.Empty
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import java.util.concurrent.TimeUnit
import org.quasania.android.host.AppHost
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SleepTimerOptionTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePickedSleepTimerIsKeptUntilItIsCleared() {
        AppHost.start()
        val koin = GlobalContext.get()
        val cache = koin.get<SleepTimerCacheHolder>().sleepTimerCache

        koin.get<AddSleepTimerOptionUseCase>().buildFlowFor(SleepTimer.ThirtyMinutes).blockingAwait()
        assertEquals(SleepTimer.ThirtyMinutes, cache.observe().blockingFirst())

        koin.get<EvictSleepTimerUseCase>().buildFlow().blockingAwait()
        assertEquals(Empty, cache.observe().blockingFirst())
    }

    @Test
    fun observersSeeEachChangeOfTheSleepTimerOnce() {
        AppHost.start()
        val koin = GlobalContext.get()
        // test() subscribes at once, and awaitCount(1) waits for the starting Empty before
        // anything is changed.
        val changes = koin.get<ObserveSleepTimerUseCase>().buildSingle(null).test()
        changes.awaitCount(1)

        val add = koin.get<AddSleepTimerOptionUseCase>()
        add.buildFlowFor(SleepTimer.ThirtyMinutes).blockingAwait()
        // The second add of the same option is expected to emit nothing new.
        add.buildFlowFor(SleepTimer.ThirtyMinutes).blockingAwait()
        koin.get<EvictSleepTimerUseCase>().buildFlow().blockingAwait()

        // awaitDone waits up to 200 ms longer, so a surplus emission would appear in values()
        // before the list is compared.
        changes.awaitCount(3).awaitDone(200, TimeUnit.MILLISECONDS)
        assertEquals(listOf(Empty, SleepTimer.ThirtyMinutes, Empty), changes.values())
    }
}
