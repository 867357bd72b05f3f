package app.sched.android

import android.os.Handler
import android.os.Looper
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HandlerWorkerTest {
    @Test
    fun runsTasksAfterTheirDelayAndDisposeDropsThePendingOnes() {
        val worker = HandlerWorker(Handler(Looper.getMainLooper()))
        val ran = mutableListOf<String>()
        worker.schedule({ ran += "first" }, 100, TimeUnit.MILLISECONDS)
        val second = worker.schedule({ ran += "second" }, 100, TimeUnit.MILLISECONDS)
        second.dispose()
        worker.schedule({ ran += "late" }, 1, TimeUnit.SECONDS)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("first"), ran)

        worker.dispose()
        worker.schedule({ ran += "after dispose" }, 0, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("first"), ran)
    }
}
