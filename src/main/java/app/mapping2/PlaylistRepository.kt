/*
 * Reads and writes playlists with GraphQL operations run through the inherited TransactionalStore
 * helpers. Each returned playlist fragment is converted with responseMapper, and each session's
 * content kind with playlistTypeMapper. Single-playlist and rename results are wrapped as Success
 * or Empty, list loads fall back to an empty list, and create, update and copy return the mapped
 * playlist with no catch of their own.
 */
package app.mapping2

import app.api.input.CreatePlaylistInput
import app.api.input.PlaylistItemInput
import app.api.input.ContentLists
import app.api.input.UpdatePlaylistInput
import app.network3.ApolloWrapper
import app.graphql.CreatePlaylistMutation
import app.graphql.PlaylistQuery
import app.graphql.RenamePlaylistMutation
import app.graphql.UpdatePlaylistMutation
import app.graphql.UserPlaylistsQuery
import app.logging4.WafBlockLogger
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.playlist2.PlaylistBaseData
import app.store.TransactionalStore
import app.util.optional.Empty
import app.util.optional.Success
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx3.rxSingle
import network.handleWafBlock
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Playlist data access. Mode 0 serves the observables from suspend calls; any other
 * mode builds them from Rx queries.
 */
class PlaylistRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    private val responseMapper: Mapper<Any, Any>,
    private val playlistTypeMapper: Mapper<Any?, Any?>,
    private val mode: Int
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

    /**
     * In the Rx branch, any error, including a null data or playlist hitting !!, becomes Empty
     * through onErrorReturnItem, so that Single never signals an error.
     */
    fun observePlaylist(id: String): Single<Any> = when (mode) {
        // rxSingle with EmptyCoroutineContext runs loadPlaylistById on Dispatchers.Default when
        // subscribed, giving the same Success/Empty shape as the Rx branch.
        0 -> rxSingle(EmptyCoroutineContext) { loadPlaylistById(id) }
        else -> apolloClient.query(PlaylistQuery(id)).rxSingle().handleWafBlock(awsWafChecker, "fetchPlaylist")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response -> responseMapper.map(response.data!!.playlist!!.playlistFragment) }
            .map<Any> { playlist -> Success(playlist) }
            .onErrorReturnItem(Empty)
    }

    /**
     * Neither branch has an error fallback, so a failed query errors the Single. Missing data or
     * userPlaylists yields an empty list.
     */
    fun observeUserPlaylists(): Single<List<PlaylistBaseData>> = when (mode) {
        0 -> rxSingle(EmptyCoroutineContext) { loadUserPlaylists() }
        else -> apolloClient.query(UserPlaylistsQuery()).rxSingle().handleWafBlock(awsWafChecker, "fetchUserPlaylists")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { response -> response.data?.userPlaylists?.map { it.playlistFragment } ?: emptyList() }
            .map { fragments -> fragments.map { responseMapper.map(it) as PlaylistBaseData } }
    }

    suspend fun loadPlaylistById(id: String): Any =
        try {
            val response = executeOperation(PlaylistQuery(id))
            // A null data or playlist gives Empty, as does any non-cancellation exception, so
            // callers cannot tell a missing playlist from a failed request.
            response.data?.playlist?.let { responseMapper.map(it.playlistFragment) }?.let { Success(it) } ?: Empty
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch, so the coroutine still cancels
            // instead of returning Empty.
            throw e
        } catch (e: Exception) {
            Empty
        }

    suspend fun loadUserPlaylists(): List<PlaylistBaseData> =
        executeOperation(UserPlaylistsQuery()).data
            ?.userPlaylists
            ?.map { playlist ->
                responseMapper.map(playlist.playlistFragment) as PlaylistBaseData
            } ?: emptyList()

    suspend fun updatePlaylist(playlist: PlaylistBaseData): Any {
        // Unlike createPlaylist, items is always Present, even for an empty session list.
        val input = UpdatePlaylistInput(
            title = Optional.Present(playlist.title),
            description = Optional.Present(playlist.description),
            items = Optional.Present(
                playlist.sessions.map { PlaylistItemInput(it.sessionId, playlistTypeMapper.map(it) as ContentLists) }
            )
        )
        val response = executeCommand(UpdatePlaylistMutation(playlist.id, input))
        // A null updatePlaylist result throws NullPointerException through !!; there is no Empty
        // fallback here.
        return responseMapper.map(response.data?.updatePlaylist?.playlistFragment!!)
    }

    suspend fun renamePlaylist(id: String, name: String): Any =
        try {
            val response = executeCommand(RenamePlaylistMutation(id, name))
            // Uses the same Success/Empty and cancellation handling as loadPlaylistById.
            response.data?.renamePlaylist?.let { responseMapper.map(it.playlistFragment) }?.let { Success(it) } ?: Empty
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Empty
        }

    /** Copies the shared playlist [id] into the user's playlists under [clientId]; returns the copy (CopyPlaylistWorker). */
    suspend fun copyPlaylist(id: String, clientId: String): Any =
        responseMapper.map(executeCommand(app.graphql.CopyPlaylistMutation(id, clientId)).data!!.copyPlaylist.playlistFragment)

    suspend fun createPlaylist(playlist: PlaylistBaseData): Any {
        val input = CreatePlaylistInput(
            title = playlist.title,
            description = Optional.Present(playlist.description),
            items = if (playlist.sessions.isEmpty()) {
                // An empty session list leaves items Absent, so the field is left out of the
                // mutation. A null clientId likewise leaves out client_id, while description is
                // always sent.
                Optional.Absent
            } else {
                Optional.Present(
                    playlist.sessions.map { PlaylistItemInput(it.sessionId, playlistTypeMapper.map(it) as ContentLists) }
                )
            },
            client_id = playlist.clientId?.let { Optional.Present(it) } ?: Optional.Absent
        )
        val response = executeCommand(CreatePlaylistMutation(input))
        return responseMapper.map(response.data?.createPlaylist?.playlistFragment!!)
    }
}
