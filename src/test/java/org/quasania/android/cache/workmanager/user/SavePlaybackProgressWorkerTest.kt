/*
 * Runs SavePlaybackProgressWorker by hand on serialized playback models for courses stored in
 * CourseDataStore, then reads the progress DAO and the stored courses. A course whose listened-at
 * time is later than the save's finish time gets nothing stored. An older course gets its progress
 * and playback position stored. Content the store lacks makes the worker ask for a retry. The last
 * test checks that each kind index of the worker's Koin provider yields the expected use case
 * type.
 */
package org.quasania.android.cache.workmanager.user

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.workDataOf
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.functions4.CourseDataStore
import app.velvonex.SavePlaybackProgressKoinProvider
import app.serialization.AddRecentlyPlayedModel
import app.serialization.ProgressType
import dao.UserProgressDao
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.datetime.Instant
import learning.usecases.PlaybackPositionUseCase
import learning.usecases.SaveContentProgressUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.testCourse
import org.robolectric.RobolectricTestRunner
import serialization.JsonProvider

/** A saved playback's progress and position, unless the content was listened to after it. */
@RunWith(RobolectricTestRunner::class)
class SavePlaybackProgressWorkerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** The worker as WorkManager builds it for the scheduler's request (its input), run here by hand. */
    private fun runWorker(model: AddRecentlyPlayedModel, positionMs: Long): ListenableWorker.Result =
        worker(model, positionMs).createWork().blockingGet()

    private fun worker(model: AddRecentlyPlayedModel, positionMs: Long): SavePlaybackProgressWorker {
        val context = GlobalContext.get().get<Context>()
        val workManager = WorkManagerImpl.getInstance(context)
        // The model is encoded with the app's shared JsonProvider serializer, and the position
        // goes into the Data as a Long, not as a string.
        val input = workDataOf(
            "add_recently_played_param" to JsonProvider.json.encodeToString(AddRecentlyPlayedModel.serializer(), model),
            "playback_progress_position_param" to positionMs,
        )
        val params = WorkerParameters(
            UUID.randomUUID(), input, listOf("SavePlaybackProgress"), WorkerParameters.RuntimeExtras(), 0, 0,
            Executor { it.run() }, EmptyCoroutineContext, workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        return SavePlaybackProgressWorker(context, params)
    }

    private fun listen(id: String) = AddRecentlyPlayedModel(
        contentId = id, playbackProgressSeconds = 120, sessionDurationSeconds = null, finishedAt = FINISHED_AT,
        progressType = ProgressType.COURSE, playbackDurationInSeconds = 120, playbackSourceId = null, playerSessionId = "s-$id",
    )

    @Test
    fun theSaveIsKeptUnlessTheCourseWasListenedToLater() {
        AppHost.start()
        val store = GlobalContext.get().get<CourseDataStore>()
        // blockingFirst waits for the list's first emission, so the listened-at update below runs
        // only after this call.
        store.observeCourseList(listOf(testCourse("earlier"), testCourse("later"))).blockingFirst()
        // The listened-at time for "later" is an hour after FINISHED_AT, so its save counts as
        // older than its last listen; "earlier" gets no listened-at time. The timed blockingAwait
        // returns instead of hanging if the update never completes.
        store.updateListenedAt("later", Instant.parse("2026-03-01T11:00:00Z")).blockingAwait(5, TimeUnit.SECONDS)

        // Both runs report success, so the skipped save shows only in what gets stored.
        assertEquals(ListenableWorker.Result.success(), runWorker(listen("later"), 45_000L))
        assertEquals(ListenableWorker.Result.success(), runWorker(listen("earlier"), 45_000L))

        // Only the course not listened to since has its progress stored, and its position.
        val progress = GlobalContext.get().get<UserProgressDao>().getAllFlowable().blockingFirst()
        // Only "earlier" has a row, and its duration is the model's 120 seconds of playback
        // progress.
        assertEquals(listOf("earlier" to 120), progress.map { it.id to it.durationSeconds })
        val course = store.getCourseById("earlier").timeout(5, TimeUnit.SECONDS).blockingGet()
        // The stored course takes the 45,000 ms position and takes FINISHED_AT as its last listen
        // time. Meanwhile "later" keeps position 0.
        assertEquals(45_000L to FINISHED_AT, course.playbackPositionInMillis to course.lastTimeListenedAt)
        assertEquals(0L, store.getCourseById("later").timeout(5, TimeUnit.SECONDS).blockingGet().playbackPositionInMillis)
    }

    @Test
    fun contentTheStoreLacksIsRetried() {
        AppHost.start()
        assertEquals(ListenableWorker.Result.retry(), runWorker(listen("missing"), 1_000L))
    }

    @Test
    fun itsKoinProviderResolvesEachKindFromTheAppsModules() {
        AppHost.start()
        val worker = worker(listen("c"), 0L)
        val types = listOf(
            SaveContentProgressUseCase::class, PlaybackPositionUseCase::class, GetCourseByIdUseCase::class, ObserveCourseUseCase::class,
        )
        // The list index is the provider's kind, so kinds 0 through 3 must yield these four types
        // in this order.
        types.forEachIndexed { kind, type -> assertTrue(type.isInstance(SavePlaybackProgressKoinProvider(worker, kind)())) }
    }

    private companion object {
        val FINISHED_AT: Instant = Instant.parse("2026-03-01T10:00:00Z")
    }
}
