/*
 * Drives UpdateUserProgressWorker for a signed-in account on a local backend rule and checks the
 * backend's history of content ids. With no input, the worker sends the progress rows the device
 * holds as unsynchronized and then marks them synchronized, so a second run sends nothing. A JSON
 * record under user_progress is sent as given. A record that fails to decode makes the worker fall
 * back to the stored rows. start must run before any worker is built, because worker resolves the
 * context from the Koin graph that start opens.
 */
package org.quasania.android.cache.workmanager.user

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import app.course.usecase.GetCourseByIdUseCase
import app.course.usecases.ObserveCourseUseCase
import app.lambdas3.UserProgressRepository
import app.serialization.AddRecentlyPlayedModel
import app.serialization.ProgressType
import app.velvonex.UpdateUserProgressKoinProvider
import dao.UserProgressDao
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.signIn
import org.robolectric.RobolectricTestRunner

/** The progress sync: UpdateUserProgressWorker sends the progress the device stored to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdateUserProgressWorkerTest {
    @get:Rule
    val backend = BackendStub()

    /** The worker as WorkManager builds it (context and parameters), with [input] as its data, run here by hand. */
    private fun runWorker(input: Map<String, String>): ListenableWorker.Result = worker(input).createWork().blockingGet()

    private fun worker(input: Map<String, String>): UpdateUserProgressWorker {
        val context = GlobalContext.get().get<Context>()
        val workManager = WorkManagerImpl.getInstance(context)
        // The map becomes Data through an array of pairs, because workDataOf takes varargs; every
        // value is a string.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(*input.toList().toTypedArray()), listOf("UpdateUserStatsTag"),
            WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() }, EmptyCoroutineContext,
            workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        return UpdateUserProgressWorker(context, params)
    }

    private fun start() {
        // The backend must be running and hold the account before AppHost.start and signIn, so
        // that signIn has an account to sign into.
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
    }

    @Test
    fun theStoredUnsentProgressGoesToTheBackendAndIsMarkedSent() {
        start()
        val koin = GlobalContext.get()
        // What the player records when a listen ends: an unsent progress row.
        koin.get<UserProgressRepository>().updateUserProgress(
            AddRecentlyPlayedModel(
                contentId = "c1", playbackProgressSeconds = 300, sessionDurationSeconds = null,
                finishedAt = Instant.parse("2026-01-02T10:00:00Z"), progressType = ProgressType.COURSE,
                playbackDurationInSeconds = 300, playbackSourceId = null, playerSessionId = "s1",
            )
        ).blockingAwait()
        // single also requires exactly one progress row, and isSynchronized being false marks that
        // row as not yet sent.
        assertFalse(koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single().isSynchronized)

        assertEquals(ListenableWorker.Result.success(), runWorker(emptyMap()))

        // The history holds c1 once, so the row went out exactly once.
        assertEquals(listOf("c1"), backend.history())
        assertTrue(koin.get<UserProgressDao>().getAllFlowable().blockingFirst().single().isSynchronized)
        // A second run has nothing left to send.
        assertEquals(ListenableWorker.Result.success(), runWorker(emptyMap()))
        assertEquals(listOf("c1"), backend.history())
    }

    @Test
    fun aQueuedRecordIsSentAndAnUndecodableOneFallsBackToTheStoredOnes() {
        start()
        // The queued record carries content id c2 with progressType DAILY. Nothing for c2 is
        // stored on the device, so c2 can reach the backend only from this input.
        val queued = """{"contentId":"c2","durationSeconds":60,"finishedAt":"2026-01-03T08:00:00Z","progressType":"DAILY",""" +
            """"packId":null,"playbackDurationInSeconds":60,"playbackSourceId":null,"playerSessionId":"s2"}"""
        assertEquals(ListenableWorker.Result.success(), runWorker(mapOf("user_progress" to queued)))
        assertEquals(listOf("c2"), backend.history())
        // An undecodable payload falls back to sending what the device stored (nothing here).
        assertEquals(ListenableWorker.Result.success(), runWorker(mapOf("user_progress" to "{broken")))
        assertEquals(listOf("c2"), backend.history())
    }

    @Test
    fun itsKoinProviderResolvesEachKindFromTheAppsModules() {
        AppHost.start()
        val worker = worker(emptyMap())
        val types = listOf(UserProgressRepository::class, GetCourseByIdUseCase::class, ObserveCourseUseCase::class)
        // Kinds 0 to 2 of the provider must yield these three types in this order.
        types.forEachIndexed { kind, type -> assertTrue(type.isInstance(UpdateUserProgressKoinProvider(worker, kind)())) }
    }

    private companion object {
        const val EMAIL = "progress@example.org"
        const val PIN = "1234"
    }
}
