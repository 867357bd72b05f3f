package app.lambdas3

import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.RxWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import app.course.details.PlaybackRecorder
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import app.velvonex.PlaybackProgressScheduler
import dao.PlaybackHistoryDao
import dao.UserProgressDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.signIn
import org.quasania.android.host.testTrack
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The progress sync as the app runs it: what the player records is sent to the backend by the work it enqueues. */
@RunWith(RobolectricTestRunner::class)
class ProgressSyncTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var stub: BackendStubProcess

    @After
    fun tearDown() {
        stub.stop()
        stopKoin()
    }

    private fun start() {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
    }

    /**
     * Runs the work the app enqueued under [uniqueName] as WorkManager does once its constraints are met:
     * the worker its request names, made by the app's worker factory with the request's input.
     */
    private fun runEnqueued(uniqueName: String): ListenableWorker.Result {
        val context = RuntimeEnvironment.getApplication()
        val workManager = WorkManagerImpl.getInstance(context)
        val info = workManager.getWorkInfosForUniqueWork(uniqueName).get().single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)
        // WorkManager reads its database off the main thread.
        val spec = Executors.newSingleThreadExecutor().submit(Callable { workManager.workDatabase.workSpecDao().getWorkSpec(info.id.toString())!! }).get()
        val params = WorkerParameters(
            info.id, spec.input, info.tags.toList(), WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() },
            EmptyCoroutineContext, workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        val worker = workManager.configuration.workerFactory.createWorkerWithDefaultFallback(context, spec.workerClassName, params)
        return (worker as RxWorker).createWork().blockingGet()
    }

    /** The content hashes of the backend's listening history, as its state file keeps them. */
    private fun backendHistory(): List<String> {
        val state = folder.root.resolve("backend-state.json")
        if (!state.exists()) return emptyList()
        fun find(element: JsonElement): List<String> = when (element) {
            is JsonObject -> (element["history"] as? JsonArray)?.map { (it as JsonObject)["hash"]!!.jsonPrimitive.content }
                ?: element.values.flatMap(::find)
            is JsonArray -> element.flatMap(::find)
            else -> emptyList()
        }
        return runCatching { find(Json.parseToJsonElement(state.readText())) }.getOrDefault(emptyList())
    }

    @Test
    fun aRecordedPlaybackReachesTheBackendThroughTheWorkItEnqueues() {
        start()
        val koin = GlobalContext.get()

        koin.get<PlaybackRecorder>().saveProgress(testTrack("course-first-breath", 61_000L)).blockingAwait(5, TimeUnit.SECONDS)
        assertFalse(koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single().isSynchronized)

        assertEquals(ListenableWorker.Result.success(), runEnqueued("UpdateUserStatsTag"))

        assertEquals(listOf("course-first-breath"), backendHistory())
        assertTrue(koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single().isSynchronized)
    }

    @Test
    fun theHistorySyncReplacesTheUnsentEntryWithTheBackendsOne() {
        start()
        val koin = GlobalContext.get()
        koin.get<PlaybackRecorder>().saveProgress(testTrack("course-body-scan", 30_000L)).blockingAwait(5, TimeUnit.SECONDS)
        assertEquals(ListenableWorker.Result.success(), runEnqueued("UpdateUserStatsTag"))
        val history = koin.get<PlaybackHistoryDao>()
        fun entry() = runBlocking { history.findLatestSince("course-body-scan", Instant.DISTANT_PAST) }!!
        assertTrue(entry().id.startsWith("temp_"))

        koin.get<PlaybackProgressScheduler>().enqueueUpdateUserHistory()
        assertEquals(ListenableWorker.Result.success(), runEnqueued("UpdateUserHistory"))

        val synced = entry()
        assertFalse(synced.id.startsWith("temp_"))
        assertEquals(30 to 1, synced.totalDurationSeconds to synced.totalSessions)
        assertEquals(1, runBlocking { history.observeHistory().first() }.size)
    }

    private companion object {
        const val EMAIL = "progress-sync@example.org"
        const val PIN = "1234"
    }
}
