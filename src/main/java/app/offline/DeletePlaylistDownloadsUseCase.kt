/*
 * Deletes a playlist's downloaded items, given the playlist id. The playlist is read from the
 * repository's playlistDataStore and mapped through ValueMapper(13). Each result becomes a
 * Completable from ItemCompletableFunction with the integer 1, where the pack variant passes 0.
 */
package app.offline

import app.downloads.OfflineContentManager
import app.downloads.data.DownloadsFunctionAdapter
import app.downloads.data.ItemCompletableFunction
import app.downloads.OfflineContentManager as OfflineContentManagerImpl
import app.threading.ThreadExecutor
import app.mapping.ValueMapper
import app.scheduling.SchedulerProvider
import app.usecase.CompletableUseCase
import app.usecase.OptionalMapper

class DeletePlaylistDownloadsUseCase(
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : CompletableUseCase<String>(threadExecutor, postExecutionThread) {

    override fun buildCompletable(params: String): io.reactivex.rxjava3.core.Completable {
        val repository = downloadedCoursesRepository as OfflineContentManagerImpl
        // Unlike DeletePackDownloadsUseCase, no follow-up step runs after the items, so the chain
        // completes as soon as the last item Completable does.
        return (repository.playlistDataStore.getPlaylist(params).s(OptionalMapper.INSTANCE).map(DownloadsFunctionAdapter(ValueMapper(13), 12))).flatMapCompletable(DownloadsFunctionAdapter(ItemCompletableFunction(repository, params, 1), 13))
    }
}
