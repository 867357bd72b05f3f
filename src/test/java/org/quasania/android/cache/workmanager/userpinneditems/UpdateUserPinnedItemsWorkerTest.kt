/*
 * Saves two pinned items through the app's repository for a signed-in account, runs
 * UpdateUserPinnedItemsWorker by hand with empty input, and reads the backend's JSON state file to
 * check that both ids arrived. The backend rule must be started and the account created before
 * AppHost.start and signIn run.
 */
package org.quasania.android.cache.workmanager.userpinneditems

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.workDataOf
import app.cache2.PinnedItemRepository
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.signIn
import org.robolectric.RobolectricTestRunner
import pinneditems.PackKind
import pinneditems.PlaylistKind
import pinneditems.UserPinnedItemDataModel

/** UpdateUserPinnedItemsWorker sends the pinned items stored on the device to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdateUserPinnedItemsWorkerTest {
    @get:Rule
    val backend = BackendStub()

    /**
     * Builds WorkerParameters as WorkManager would, with a same-thread executor, so the Single
     * returned by createWork completes on the test thread.
     */
    private fun runWorker(): ListenableWorker.Result {
        val context = GlobalContext.get().get<Context>()
        val workManager = WorkManagerImpl.getInstance(context)
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(), listOf("UpdateUserPinnedItemsWorkerTag"),
            WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() }, EmptyCoroutineContext,
            workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        return UpdateUserPinnedItemsWorker(context, params).createWork().blockingGet()
    }

    /** The ids of the backend's pinned items, as its state file keeps them. */
    private fun backendPinned(): List<String> {
        // Walks the JSON tree depth first. An object with a pinned array yields each entry's hash;
        // any other object or array is searched through its children; primitives yield nothing.
        // For example, {"u":{"pinned":[{"hash":"pack-1"}]}} gives [pack-1].
        fun find(element: JsonElement): List<String> = when (element) {
            is JsonObject -> (element["pinned"] as? JsonArray)?.map { (it as JsonObject)["hash"]!!.jsonPrimitive.content }
                ?: element.values.flatMap(::find)
            is JsonArray -> element.flatMap(::find)
            else -> emptyList()
        }
        return find(Json.parseToJsonElement(backend.stateFile.readText()))
    }

    @Test
    fun theStoredPinnedItemsGoToTheBackend() {
        backend.start().createAccount("pins@example.org", "2580")
        AppHost.start()
        signIn("pins@example.org", "2580")
        GlobalContext.get().get<PinnedItemRepository>().savePinnedItems(
            listOf(UserPinnedItemDataModel("pack-1", PackKind.PACK, 0), UserPinnedItemDataModel("playlist-1", PlaylistKind.PLAYLIST, 1))
        ).blockingAwait()

        assertEquals(ListenableWorker.Result.success(), runWorker())

        // The ids are compared as sets, so neither the order the backend keeps them in nor the
        // positions 0 and 1 are checked.
        assertEquals(setOf("pack-1", "playlist-1"), backendPinned().toSet())
    }
}
