/*
 * Runs a three-step Completable for one item id. The download settings source is flat-mapped
 * through DownloadWithSettingsFunction, and then BookmarkStepFunction and PostDownloadFunction run
 * in turn. Each later step is wrapped in Completable.defer, so it is built only once the step
 * before it completes. An error at any step skips the rest.
 */
package app.offline

import app.bookmark2.GetAllBookmarked
import app.bookmark2.ToggleBookmark
import app.cache.download.DownloadSettingsRepository
import app.completion.BookmarkStepFunction
import app.downloading.DownloadWithSettingsFunction
import app.downloads.OfflineContentManager
import app.downloads.followup.PostDownloadFunction
import app.threading.ThreadExecutor
import app.functions.FunctionAdapter
import app.scheduling.SchedulerProvider
import app.usecase.CompletableUseCase

/**
 * Parameters are positional in this order, with the scheduler before the settings repository and
 * the executor after it.
 */
class UpdateCourseBookmarkUseCase(
    val getCoursesInMyLibraryUseCase: GetAllBookmarked,
    val updateBookmarkedStatusUseCase: ToggleBookmark,
    postExecutionThread: SchedulerProvider,
    val downloadSettingsRepository: DownloadSettingsRepository,
    threadExecutor: ThreadExecutor,
    val downloadedCoursesRepository: OfflineContentManager
) : CompletableUseCase<ItemParams>(threadExecutor, postExecutionThread) {

    /**
     * this is handed to each step function, and the integer arguments differ from those used by
     * the sibling bookmark use cases.
     */
    override fun buildCompletable(params: ItemParams): io.reactivex.rxjava3.core.Completable {
        return (downloadSettingsRepository.observeDownloadEnabled()
            .t()).flatMapCompletable(FunctionAdapter(DownloadWithSettingsFunction(15, this, params), 17))
            .andThen(io.reactivex.rxjava3.core.Completable.defer(BookmarkStepFunction(20, this)))
            .andThen(io.reactivex.rxjava3.core.Completable.defer(PostDownloadFunction(9, this, params)))
    }

}
