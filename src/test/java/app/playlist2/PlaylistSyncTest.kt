/*
 * Exercises the playlist data path against the stub backend. Two repositories are involved: the
 * remote service repository, app.mapping2.PlaylistRepository, and the local store,
 * PlaylistRepository, which is reached through the AudioDownloadRepository binding. Setup creates
 * an account, fetches it and adds its token to the auth cache before either repository is
 * resolved. The first test creates a playlist through the service and inserts it locally through
 * RemoteSource. It then saves a new title through the store and checks both sides, and finally
 * renames the playlist through the service. The second test checks that an id neither side holds
 * reads as Optional2.Empty.
 */
package app.playlist2

import app.markers4.AudioDownloadRepository
import app.util.optional.Optional2
import contentinfo.ContentItem
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.robolectric.RobolectricTestRunner
import user.data.UserRepository

/** The playlists as the app joins them (dataCacheModule): the service on stubs/backend and the local store. */
@RunWith(RobolectricTestRunner::class)
class PlaylistSyncTest {
    @get:Rule
    val backend = BackendStub()

    private lateinit var stub: BackendStubProcess
    /**
     * The remote repository shares its simple name with the local one, so it is written out in
     * full.
     */
    private lateinit var service: app.mapping2.PlaylistRepository
    private lateinit var playlists: PlaylistRepository

    @Before
    fun setUp() {
        stub = backend.start()
        AppHost.start()
        stub.createAccount("listener@example.com", "2468")
        val koin = GlobalContext.get()
        // The account is fetched with the same email and password used to create it on the stub.
        val user = runBlocking { koin.get<UserRepository>().fetchAccount("listener@example.com", "", "2468") }
        koin.get<AuthCacheImpl>().add(user.token).blockingAwait()
        service = koin.get()
        // The Koin binding for AudioDownloadRepository must be a PlaylistRepository, or this cast
        // throws.
        playlists = koin.get<AudioDownloadRepository>() as PlaylistRepository
    }

    @Test
    fun aCreatedPlaylistSavedUnderANewTitleReachesTheBackendAndTheStoreReadsItBack() {
        // The request carries an empty id. From here on the test uses the id on the playlist the
        // backend returns.
        val created = runBlocking { service.createPlaylist(playlist("Morning")) } as PlaylistBaseData
        assertEquals("Morning", created.title)
        // The store only sees the playlist after RemoteSource inserts it. blockingAwait holds the
        // test until the insert completes.
        GlobalContext.get().get<RemoteSource>().insertPlaylists(listOf(created)).blockingAwait()
        // The store's cache follows the database a moment later.
        val stored = playlists.observeModelsByIds(listOf(created.id)).filter { it.isNotEmpty() }
            .timeout(5, TimeUnit.SECONDS).blockingFirst().single()
        // observeModel returns an Optional2, and model() unwraps a Success.
        assertEquals("Morning", model(playlists.observeModel(created.id).blockingGet()).title)

        // Saving through the local store is expected to push the new title and description to the
        // backend as well, which the next read checks.
        playlists.savePlaylist(stored.copy(title = "Evening", description = "calm")).blockingAwait()

        // The cast to Success fails the test if the backend no longer finds the id.
        val remote = (runBlocking { service.loadPlaylistById(created.id) } as Optional2.Success<*>).value as PlaylistBaseData
        assertEquals("Evening" to "calm", remote.title to remote.description)
        // Waits up to 5 s for the store's view to show the new title.
        playlists.observeModelsByIds(listOf(created.id)).filter { it.single().title == "Evening" }
            .timeout(5, TimeUnit.SECONDS).blockingFirst()
        // The store holds only this playlist, so observeAllModels yields a single title.
        assertEquals(listOf("Evening"), playlists.observeAllModels().blockingFirst().map { it.title })

        val renamed = runBlocking { service.renamePlaylist(created.id, "Night") } as Optional2.Success<*>
        assertEquals("Night", (renamed.value as PlaylistBaseData).title)
        // loadUserPlaylists lists only the renamed playlist.
        assertEquals(listOf("Night"), runBlocking { service.loadUserPlaylists() }.map { it.title })
    }

    @Test
    fun aPlaylistNeitherSideHoldsReadsAsEmpty() {
        // Each of the four reads of the same unknown id, two through each repository, is expected
        // to give Optional2.Empty.
        assertEquals(Optional2.Empty, playlists.observeModel("missing").blockingGet())
        assertEquals(Optional2.Empty, runBlocking { service.renamePlaylist("missing", "Night") })
        assertEquals(Optional2.Empty, service.observePlaylist("missing").blockingGet())
        assertEquals(Optional2.Empty, playlists.observePlaylist("missing").blockingFirst())
    }

    /**
     * Throws a ClassCastException if the read is Empty.
     */
    private fun model(read: Optional2<ContentItem>) = (read as Optional2.Success).value

    /**
     * The empty id and fixed timestamps make a request body; the backend's response supplies the
     * real id.
     */
    private fun playlist(title: String) = PlaylistBaseData(
        id = "", clientId = "client-1", title = title, description = "", imageUri = null,
        createdAt = Instant.fromEpochMilliseconds(1_000), updatedAt = Instant.fromEpochMilliseconds(1_000), newUntil = null,
        sessions = emptyList(), type = PlaylistType.User
    )
}
