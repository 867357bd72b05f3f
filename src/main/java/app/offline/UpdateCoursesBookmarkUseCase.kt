/*
 * Does the same three steps as the single-item variant, but for a list of course ids carried in
 * CourseIdsParams. The settings source drives DownloadWithSettingsFunction. BookmarkStepFunction
 * and PostDownloadFunction are then each deferred until the step before completes, so a failure
 * stops the chain early.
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
 * The constructor order matches UpdateCourseBookmarkUseCase, so positional calls must keep the
 * scheduler third and the executor fifth.
 */
class UpdateCoursesBookmarkUseCase(
    val getCoursesInMyLibraryUseCase: GetAllBookmarked,
    val updateBookmarkedStatusUseCase: ToggleBookmark,
    postExecutionThread: SchedulerProvider,
    val downloadSettingsRepository: DownloadSettingsRepository,
    threadExecutor: ThreadExecutor,
    val downloadedCoursesRepository: OfflineContentManager
) : CompletableUseCase<CourseIdsParams>(threadExecutor, postExecutionThread) {

    /**
     * Only the params type and the integers passed to the step classes set this apart from the
     * single-course use case.
     */
    override fun buildCompletable(params: CourseIdsParams): io.reactivex.rxjava3.core.Completable {
        return (downloadSettingsRepository.observeDownloadEnabled()
            .t()).flatMapCompletable(FunctionAdapter(DownloadWithSettingsFunction(12, this, params), 12))
            .andThen(io.reactivex.rxjava3.core.Completable.defer(BookmarkStepFunction(17, this)))
            .andThen(io.reactivex.rxjava3.core.Completable.defer(PostDownloadFunction(7, this, params)))
    }
}
