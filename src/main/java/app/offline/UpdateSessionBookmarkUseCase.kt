/*
 * Handles one clip of a course. The download settings source is flat-mapped through
 * DownloadWithSettingsFunction with the clip params, and then BookmarkStepFunction and
 * PostDownloadFunction run. It mirrors the course variants and differs only in its params type and
 * in the integers passed to the step classes.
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
 * The first field is typed GetAllBookmarked, the same as the course variants' library field.
 */
class UpdateSessionBookmarkUseCase(
    val getSessionsIdsInMyLibraryUseCase: GetAllBookmarked,
    val updateBookmarkedStatusUseCase: ToggleBookmark,
    postExecutionThread: SchedulerProvider,
    val downloadSettingsRepository: DownloadSettingsRepository,
    threadExecutor: ThreadExecutor,
    val downloadedCoursesRepository: OfflineContentManager
) : CompletableUseCase<CourseClipParams>(threadExecutor, postExecutionThread) {

    /**
     * Because the later steps are deferred, a failure in the settings-driven step means neither
     * follow-up step is ever built.
     */
    override fun buildCompletable(params: CourseClipParams): io.reactivex.rxjava3.core.Completable {
        // Start from the first download settings, then run the deferred follow-up steps in order.
        return (downloadSettingsRepository.observeDownloadEnabled()
            .t()).flatMapCompletable(FunctionAdapter(DownloadWithSettingsFunction(10, this, params), 10))
            .andThen(io.reactivex.rxjava3.core.Completable.defer(BookmarkStepFunction(16, this)))
            .andThen(io.reactivex.rxjava3.core.Completable.defer(PostDownloadFunction(6, this, params)))
    }
}
