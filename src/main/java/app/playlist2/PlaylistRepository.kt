package app.playlist2

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.workDataOf
import app.mapping2.PlaylistRepository as CollectionItem
import app.mapping2.runPlaylistById
import app.mapping5.DataMapper
import app.markers4.AudioDownloadRepository
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.workers.PlaylistWorkConfig
import app.workmanager.prepareWorkRequest
import futures.getOrNull
import contentinfo.ContentItem as PlaylistModel
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import org.quasania.android.cache.workmanager.playlist.DeletePlaylistWorker
import resource.networkBoundResource

/**
 * Reads playlists from the local store and pushes changes to the service, and can trigger a full
 * resync once the playlist workers under the scheduler tag have finished.
 */
class PlaylistRepository(
    private val dataStore: RemoteSource,
    private val service: CollectionItem,
    private val scheduler: PlaylistWorkConfig,
    private val mapper: DataMapper<Any, Any>,
    val baseMapper: DataMapper<Any, Any>
) : AudioDownloadRepository {
    /**
     * Emits the stored playlist, refreshed from the service through networkBoundResource, with
     * each entity mapped to a model.
     */
    fun observePlaylist(playlistId: String): io.reactivex.rxjava3.core.Flowable<Optional2<PlaylistModel>> {
        val remoteSource = dataStore.getPlaylistById(playlistId)
        return networkBoundResource(
                fetchDb = remoteSource,
                fetchAPI = { service.observePlaylist(playlistId) }
            ).map<Optional2<PlaylistModel>>({ entity -> entity.getOrNull()?.let { Success(mapper.toModel(it) as PlaylistModel) } ?: Empty })
    }

    /**
     * Takes the first emitted list only; an unknown id yields an Empty with no model rather than
     * an error.
     */
    fun observeModel(playlistId: String): io.reactivex.rxjava3.core.Single<Optional2<PlaylistModel>> {
        return (observeModelsByIds(listOf(playlistId)).firstOrError()).map<Optional2<PlaylistModel>>({ list -> list.firstOrNull()?.let { Success(it) } ?: Empty })
    }

    override fun observeModelsByIds(ids: List<String>): io.reactivex.rxjava3.core.Flowable<List<PlaylistModel>> {
        return dataStore.getPlaylistsByIds(ids).map { list -> list.map { mapper.toModel(it) as PlaylistModel } }.distinctUntilChanged()
    }

    fun observeAllModels(): io.reactivex.rxjava3.core.Flowable<List<PlaylistModel>> {
        return dataStore.observePlaylists().map { list -> list.map { mapper.toModel(it) as PlaylistModel } }.distinctUntilChanged()
    }

    /**
     * A null result from getOrNull skips the check, and the method then completes without syncing.
     */
    fun syncIfComplete(): io.reactivex.rxjava3.core.Completable {
        val workInfos: List<WorkInfo>? =
            getOrNull(scheduler.workManager.getWorkInfosByTag(scheduler.workerTag))
        if (workInfos != null) {
            val finishedWorkInfos = workInfos.filter { workInfo ->
                workInfo.state == WorkInfo.State.SUCCEEDED || workInfo.state == WorkInfo.State.CANCELLED
            }
            // Sync once every worker under the tag except one has finished
            if (finishedWorkInfos.size == workInfos.size - 1) {
                return service.observeUserPlaylists().flatMapCompletable({ playlists -> dataStore.insertPlaylists(playlists) })
            }
        }
        return io.reactivex.rxjava3.core.Completable.complete()
    }

    /**
     * The local save runs before the remote update, so the store holds the change even if the
     * service call fails.
     */
    fun savePlaylist(playlistModel: PlaylistModel): io.reactivex.rxjava3.core.Completable {
        return updatePlaylist(baseMapper.toEntity(playlistModel) as PlaylistBaseData)
    }

    /** Saves the playlist with its sessions as given: the local store first, then the service. */
    fun updatePlaylist(playlist: PlaylistBaseData): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.core.Completable.defer { dataStore.updatePlaylist(playlist) }
            .andThen(rxCompletable { service.updatePlaylist(playlist) })
    }

    /** Copies a shared playlist into the user's on the service, then stores the copy (CopyPlaylistWorker). */
    fun copySharedPlaylist(id: String, clientId: String): io.reactivex.rxjava3.core.Completable =
        rxSingle { service.copyPlaylist(id, clientId) as PlaylistBaseData }.flatMapCompletable { dataStore.insertPlaylists(listOf(it)) }

    /** The stored playlist of [clientId] as the service takes it (Create/UpdatePlaylistWorker). */
    private fun storedPlaylist(clientId: String): io.reactivex.rxjava3.core.Single<PlaylistBaseData> =
        dataStore.observePlaylistsWithItems().firstOrError()
            .map { list -> baseMapper.toEntity(mapper.toModel(list.first { it.clientId == clientId })) as PlaylistBaseData }

    /** Creates the stored playlist of [clientId] on the service and gives it the id the service assigned (CreatePlaylistWorker). */
    fun createPlaylist(clientId: String): io.reactivex.rxjava3.core.Completable = storedPlaylist(clientId)
        .flatMapCompletable { stored -> rxSingle { service.createPlaylist(stored) as PlaylistBaseData }.flatMapCompletable { dataStore.updatePlaylistId(stored.id, it.id) } }

    /** Sends the stored playlist of [clientId] to the service (UpdatePlaylistWorker). */
    fun updatePlaylist(clientId: String): io.reactivex.rxjava3.core.Completable =
        dataStore.observePlaylistsWithItems().firstOrError().flatMapCompletable { list ->
            list.firstOrNull { it.clientId == clientId }
                ?.let { item -> rxCompletable { service.updatePlaylist(baseMapper.toEntity(mapper.toModel(item)) as PlaylistBaseData) } }
                ?: io.reactivex.rxjava3.core.Completable.complete()
        }

    /** Deletes the playlist: from the device's store, then from the service. */
    fun deletePlaylist(id: String): io.reactivex.rxjava3.core.Completable {
        return dataStore.deletePlaylist(id).andThen(rxCompletable { service.runPlaylistById(0, id) })
    }

    /**
     * Deletes the user's playlist: queues its delete on the service (DeletePlaylistWorker, after the work
     * pending under its clientId), then deletes it from the device's store.
     */
    fun removePlaylist(playlistId: String, clientId: String): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Completable.defer {
            val builder = OneTimeWorkRequest.Builder(DeletePlaylistWorker::class.java)
                .setInputData(workDataOf(DeletePlaylistWorker.KEY_PLAYLIST_ID to playlistId)).setConstraints(scheduler.workerConstraints)
            prepareWorkRequest(builder)
            val request = builder.addTag(scheduler.workerTag).build()
            scheduler.workManager.enqueueUniqueWork(scheduler.buildWorkName(clientId), ExistingWorkPolicy.APPEND, request)
            dataStore.deletePlaylist(playlistId)
        }

    /**
     * Stores the new playlist, creates it on the service, and gives the stored playlist the id the
     * service assigned; emits the created playlist.
     */
    fun createPlaylist(playlist: PlaylistBaseData): io.reactivex.rxjava3.core.Flowable<PlaylistBaseData> {
        return dataStore.insertPlaylists(listOf(playlist))
            .andThen(rxSingle { service.createPlaylist(playlist) as PlaylistBaseData })
            .flatMap { created -> dataStore.updatePlaylistId(playlist.id, created.id).toSingleDefault(created) }
            .toFlowable()
    }
}
