/*
 * Deletes a pack's downloads, given the pack id. The pack is loaded from the repository's
 * courseDataStore and each item is mapped to a Completable by ItemCompletableFunction with the
 * integer 0. When all of them complete, a follow-up step on the repository runs for the same pack
 * id.
 */
package app.offline

import app.downloads.OfflineContentManager
import app.downloads.data.DownloadsFunctionAdapter
import app.downloads.data.ItemCompletableFunction
import app.downloads.OfflineContentManager as OfflineContentManagerImpl
import app.downloads.tasks.RepositoryFollowUpFunction
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.usecase.CompletableUseCase

class DeletePackDownloadsUseCase(
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : CompletableUseCase<String>(threadExecutor, postExecutionThread) {

    /**
     * Completable.defer builds the follow-up only after every item Completable has completed, so
     * an error from any item ends the chain before the follow-up exists.
     */
    override fun buildCompletable(params: String): io.reactivex.rxjava3.core.Completable {
        // The cast goes through an import alias of the same type, so it only gives access to
        // courseDataStore.
        val repository = downloadedCoursesRepository as OfflineContentManagerImpl
        // Handle every item of the pack, then run the repository's follow-up step for the pack.
        return repository.courseDataStore.getPack(params).s(kotlin.collections.k0_2.a).flatMapCompletable(DownloadsFunctionAdapter(ItemCompletableFunction(repository, params, 0), 11))
            .andThen(io.reactivex.rxjava3.core.Completable.defer(RepositoryFollowUpFunction(12, repository, params)))
    }
}
