package app.playlist2

import androidx.work.WorkInfo
import app.mapping2.CollectionItem
import app.mapping5.DataMapper
import app.markers4.AudioDownloadRepository
import app.util.optional.Empty
import app.workers.PlaylistWorkConfig
import futures.getOrNull
import contentinfo.PlaylistModel
import resource.networkBoundResource

/**
 * Reads playlists from the local store and pushes changes to the service, and can trigger a full
 * resync once the playlist workers under the scheduler tag have finished.
 */
class PlaylistRepository(
    private val dataStore: RemoteSource,
    private val service: CollectionItem,
    private val scheduler: PlaylistWorkConfig,
    private val mapper: DataMapper,
    private val baseMapper: DataMapper
) : AudioDownloadRepository {
    /**
     * Emits the stored playlist, refreshed from the service through networkBoundResource, with
     * each entity mapped to a model.
     */
    fun observePlaylist(playlistId: String): io.reactivex.rxjava3.core.Flowable<Empty<PlaylistModel>> {
        val remoteSource = dataStore.observeById(playlistId)
        return networkBoundResource(
                fetchDb = remoteSource,
                fetchAPI = { service.fetchPlaylist(playlistId) }
            ).map({ entity -> entity.mapToModel(mapper) })
    }

    /**
     * Takes the first emitted list only; an unknown id yields an Empty with no model rather than
     * an error.
     */
    fun observeModel(playlistId: String): io.reactivex.rxjava3.core.Single<Empty<PlaylistModel>> {
        return (observeModelsByIds(listOf(playlistId)).t()).map({ list -> Empty(list.firstOrNull()) })
    }

    override fun observeModelsByIds(ids: List<String>): io.reactivex.rxjava3.core.Flowable<List<PlaylistModel>> {
        return dataStore.observeByIds(ids).map(mapper::mapToModels).r()
    }

    fun observeAllModels(): io.reactivex.rxjava3.core.Flowable<List<PlaylistModel>> {
        return dataStore.observeAll().map(mapper::mapToModels).r()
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
                return service.fetchPlaylists().flatMapCompletable({ playlists -> dataStore.save(playlists.mapToEntity(mapper)) })
            }
        }
        return io.reactivex.rxjava3.core.Completable.complete()
    }

    /**
     * The local save runs before the remote update, so the store holds the change even if the
     * service call fails.
     */
    fun savePlaylist(playlistModel: PlaylistModel): io.reactivex.rxjava3.core.Completable {
        return io.reactivex.rxjava3.core.Completable.defer { dataStore.save(playlistModel.mapToEntity(mapper)) }
            .d(io.reactivex.rxjava3.core.Completable.fromAction({ service.updatePlaylist(playlistModel) }))
    }
}
