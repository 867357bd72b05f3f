/*
 * Exercises the four playlist workers for a signed-in account on a local backend rule. Each test
 * stores playlists through the app's repositories, runs a worker by hand with chosen input keys,
 * and then compares the backend's playlist list and the device store. start or signInOnly must run
 * first, because they open the Koin graph that runWorker and backendPlaylists resolve from. Each
 * worker is first run without a required key, and the test expects failure with no backend change.
 */
package org.quasania.android.cache.workmanager.playlist

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.workDataOf
import app.markers4.AudioDownloadRepository
import app.playlist2.PlaylistBaseData
import app.playlist2.PlaylistRepository
import app.playlist2.PlaylistType
import app.playlist2.RemoteSource
import app.util.optional.Optional2
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.signIn
import org.robolectric.RobolectricTestRunner

/** The playlist workers: Delete/Copy/Create/UpdatePlaylistWorker on the device and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaylistWorkersTest {
    @get:Rule
    val backend = BackendStub()

    /**
     * Wraps the given pairs in workDataOf and runs the chosen worker factory synchronously. The
     * default factory is DeletePlaylistWorker, so a call that passes only input pairs runs a
     * delete.
     */
    private fun runWorker(
        vararg input: Pair<String, String>,
        worker: (Context, WorkerParameters) -> RxWorker = ::DeletePlaylistWorker,
    ): ListenableWorker.Result {
        val context = GlobalContext.get().get<Context>()
        val workManager = WorkManagerImpl.getInstance(context)
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(*input), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, Executor { it.run() }, EmptyCoroutineContext,
            workManager.workTaskExecutor, workManager.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() },
        )
        return worker(context, params).createWork().blockingGet()
    }

    /**
     * Reads the user's playlists through the mapping2 PlaylistRepository, blocking on the suspend
     * call. The tests treat the size of this list as the backend's state.
     */
    private fun backendPlaylists() = runBlocking { GlobalContext.get().get<app.mapping2.PlaylistRepository>().loadUserPlaylists() }

    private fun signInOnly() {
        backend.start().createAccount("lists@example.org", "1357")
        AppHost.start()
        signIn("lists@example.org", "1357")
    }

    /** Signs in and stores one playlist on the device and the backend; the stored playlist. */
    private fun start(): PlaylistBaseData {
        signInOnly()
        // The download repository is cast to PlaylistRepository, so the one Koin binding must
        // implement both. The size check that follows requires that creating the playlist on the
        // device also reaches the backend.
        val created = (GlobalContext.get().get<AudioDownloadRepository>() as PlaylistRepository).createPlaylist(
            PlaylistBaseData(
                id = "local-p1", clientId = "client-p1", title = "Evening", description = "", imageUri = null,
                createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(2_000), newUntil = null,
                sessions = emptyList(), type = PlaylistType.User,
            )
        ).blockingFirst()
        assertEquals(1, backendPlaylists().size)
        return created
    }

    @Test
    fun theStoredPlaylistIsDeletedOnTheDeviceAndTheBackend() {
        val created = start()
        val koin = GlobalContext.get()

        // Without the playlist id the work fails and nothing is deleted.
        assertEquals(ListenableWorker.Result.failure(), runWorker())
        assertEquals(1, backendPlaylists().size)

        assertEquals(ListenableWorker.Result.success(), runWorker(DeletePlaylistWorker.KEY_PLAYLIST_ID to created.id))
        assertTrue(backendPlaylists().isEmpty())
        // Optional2.Empty from the remote source shows that the device copy is gone as well.
        assertEquals(Optional2.Empty, koin.get<RemoteSource>().getPlaylist(created.id).blockingGet())
    }

    @Test
    fun aPlaylistIsCopiedOnTheBackendAndTheCopyStoredOnTheDevice() {
        val created = start()
        // Without the client id the work fails and nothing is copied.
        assertEquals(ListenableWorker.Result.failure(), runWorker(CopyPlaylistWorker.KEY_PLAYLIST_ID to created.id, worker = ::CopyPlaylistWorker))
        assertEquals(1, backendPlaylists().size)

        val result = runWorker(CopyPlaylistWorker.KEY_PLAYLIST_ID to created.id, CopyPlaylistWorker.KEY_CLIENT_ID to "client-p2", worker = ::CopyPlaylistWorker)
        assertEquals(ListenableWorker.Result.success(), result)
        // The copy is picked out as the one playlist whose id differs from the original, which
        // also requires that exactly one such playlist exists.
        val copy = backendPlaylists().single { it.id != created.id }
        assertEquals("Evening", copy.title)
        assertTrue(GlobalContext.get().get<RemoteSource>().getPlaylist(copy.id).blockingGet() is Optional2.Success<*>)
    }

    @Test
    fun aPlaylistStoredOnTheDeviceIsCreatedThenUpdatedOnTheBackend() {
        signInOnly()
        val store = GlobalContext.get().get<RemoteSource>()
        val local = PlaylistBaseData(
            id = "local-p3", clientId = "client-p3", title = "Morning", description = "", imageUri = null,
            createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(2_000), newUntil = null,
            sessions = emptyList(), type = PlaylistType.User,
        )
        // The playlist is inserted only into the device store, so the backend stays empty until
        // CreatePlaylistWorker runs.
        store.insertPlaylists(listOf(local)).blockingAwait()
        // Without the client id the work fails and nothing is created.
        assertEquals(ListenableWorker.Result.failure(), runWorker(worker = ::CreatePlaylistWorker))
        assertTrue(backendPlaylists().isEmpty())

        // The same client-id input drives both the create worker and the later update worker. The
        // client id stays client-p3 even after the stored id changes from local-p3 to the id the
        // backend gave.
        val input = CreatePlaylistWorker.KEY_CLIENT_ID to "client-p3"
        assertEquals(ListenableWorker.Result.success(), runWorker(input, worker = ::CreatePlaylistWorker))
        val created = backendPlaylists().single()
        assertEquals("Morning", created.title)
        // The stored playlist now has the id the backend gave it.
        assertEquals(Optional2.Empty, store.getPlaylist("local-p3").blockingGet())

        // The local copy is rewritten under the backend's id with a new title, so the update
        // worker has a change to push.
        store.updatePlaylist(local.copy(id = created.id, title = "Night")).blockingAwait()
        assertEquals(ListenableWorker.Result.success(), runWorker(input, worker = ::UpdatePlaylistWorker))
        assertEquals("Night", backendPlaylists().single().title)
    }
}
