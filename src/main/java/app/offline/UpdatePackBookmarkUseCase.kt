/*
 * Bookmarks a pack and then downloads it according to the download settings. Unlike the other
 * bookmark use cases, it runs no PostDownloadFunction step, and BookmarkStepFunction comes last. A
 * bookmarking error ends the chain before any download starts.
 */
package app.offline

import app.bookmark2.PackBookmarkParams
import app.bookmark2.PackBookmarkUseCase
import app.cache.download.DownloadSettingsRepository
import app.completion.BookmarkStepFunction
import app.downloading.DownloadWithSettingsFunction
import app.downloads.OfflineContentManager
import app.threading.ThreadExecutor
import app.functions.FunctionAdapter
import app.scheduling.SchedulerProvider
import app.usecase.CompletableUseCase

/**
 * The constructor order differs from the course use cases: the executor and scheduler come last.
 */
class UpdatePackBookmarkUseCase(
    val updatePackBookmarkedStatusUseCase: PackBookmarkUseCase,
    val downloadSettingsRepository: DownloadSettingsRepository,
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : CompletableUseCase<PackParams>(threadExecutor, postExecutionThread) {

    /**
     * The bookmark always asks for true, so this use case only adds bookmarks and never removes
     * one.
     */
    override fun buildCompletable(params: PackParams): io.reactivex.rxjava3.core.Completable {
        // The pack is bookmarked first; the first download settings emitted afterwards drive the download.
        return (updatePackBookmarkedStatusUseCase.buildCompletable(PackBookmarkParams(params.packId, true)).andThen(downloadSettingsRepository.observeDownloadEnabled()).t()).flatMapCompletable(FunctionAdapter(DownloadWithSettingsFunction(14, this, params), 14)).andThen(io.reactivex.rxjava3.core.Completable.defer(BookmarkStepFunction(18, this)))
    }

}
