package org.quasania.android.cache.workmanager.cleanup

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.workDataOf
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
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

/** The daily cache folder cleanup: the named folder under the cache directory goes, the others stay. */
@RunWith(RobolectricTestRunner::class)
class ClearCacheFolderWorkerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun runWorker(vararg input: Pair<String, String>): ListenableWorker.Result {
        val context = GlobalContext.get().get<Context>()
        val workManager = WorkManagerImpl.getInstance(context)
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(*input), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() }, EmptyCoroutineContext,
            workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        return ClearCacheFolderWorker(context, params).createWork().blockingGet()
    }

    @Test
    fun theNamedCacheFolderIsDeleted() {
        AppHost.start()
        val cacheDir = GlobalContext.get().get<Context>().cacheDir
        val quotes = File(cacheDir, "quotes_background").apply { mkdirs() }
        File(quotes, "quote.png").writeText("image")
        val screenshots = File(cacheDir, "screenshot").apply { mkdirs() }

        // Without a known folder name the work fails and nothing is deleted.
        assertEquals(ListenableWorker.Result.failure(), runWorker())
        assertEquals(ListenableWorker.Result.failure(), runWorker("cache_folder_name" to "unknown"))
        assertTrue(quotes.exists())

        assertEquals(ListenableWorker.Result.success(), runWorker("cache_folder_name" to "quotes_background"))
        assertFalse(quotes.exists())
        assertTrue(screenshots.exists())
    }
}
