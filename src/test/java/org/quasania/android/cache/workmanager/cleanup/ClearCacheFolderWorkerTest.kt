/*
 * Runs the cache-cleanup flow end to end. The clear-cache use case enqueues unique work named
 * ClearCache for a purgeable folder, and the test reads back the input stored for that work. It
 * then runs ClearCacheFolderWorker by hand, once with that input and once with a folder name the
 * app does not know. The shared state is the Koin graph and WorkManager's database: the test opens
 * the graph with AppHost.start and tearDown closes it.
 */
package org.quasania.android.cache.workmanager.cleanup

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.workDataOf
import app.cache4.CacheFolder
import app.cache4.ClearCacheUseCase
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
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

/** ClearCacheUseCase schedules ClearCacheFolderWorker for a purgeable cache folder, and the worker clears that folder. */
@RunWith(RobolectricTestRunner::class)
class ClearCacheFolderWorkerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds WorkerParameters the way WorkManager would, with a same-thread executor and progress
     * and foreground futures that never complete. It then blocks on the worker's Rx result, so the
     * worker runs synchronously on the test thread.
     */
    private fun runWorker(input: Data): ListenableWorker.Result {
        val context = GlobalContext.get().get<Context>()
        val workManager = WorkManagerImpl.getInstance(context)
        val params = WorkerParameters(
            UUID.randomUUID(), input, listOf("ClearCache"),
            WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() }, EmptyCoroutineContext,
            workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        return ClearCacheFolderWorker(context, params).createWork().blockingGet()
    }

    @Test
    fun aPurgeableFolderIsScheduledAndClearedByTheWorker() {
        AppHost.start()
        val context = GlobalContext.get().get<Context>()
        val useCase = GlobalContext.get().get<ClearCacheUseCase>()
        val workManager = WorkManagerImpl.getInstance(context)

        // The cache root is not purgeable: nothing is scheduled.
        useCase.buildFlowFor(CacheFolder.Cache).blockingAwait()
        assertTrue(workManager.getWorkInfosForUniqueWork("ClearCache").get().isEmpty())

        useCase.buildFlowFor(CacheFolder.Screenshot).blockingAwait()
        // single fails unless exactly one work entry exists under the unique name, so a second
        // enqueue for the screenshot folder would break the test.
        val work = workManager.getWorkInfosForUniqueWork("ClearCache").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The input the app gave the work (Room refuses the main thread).
        val input = Executors.newSingleThreadExecutor().submit<Data> {
            workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }.get()

        // The screenshot folder and its file are created only after scheduling, so the worker's
        // success is judged by the folder being gone afterwards.
        val screenshots = File(context.cacheDir, "screenshot").apply { mkdirs() }
        File(screenshots, "shot.png").writeText("image")
        val other = File(context.cacheDir, "other").apply { mkdirs() }
        // A folder the app does not know fails the work and is left alone.
        assertEquals(ListenableWorker.Result.failure(), runWorker(workDataOf("cache_folder_name" to "other")))
        assertTrue(other.exists())

        assertEquals(ListenableWorker.Result.success(), runWorker(input))
        assertFalse(screenshots.exists())
        assertTrue(other.exists())
    }
}
