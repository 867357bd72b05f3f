/*
 * Saves a list of bookmark models, then removes downloads for that same list, all as one
 * Completable.
 */
package app.bookmark2

import app.bookmark3.BookmarkRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class RemoveDownloadsOnUnbookmark(
    val bookmarkRepository: BookmarkRepository,
    val removeDownloadsAfterUnbookmarkingUseCase: RemoveDownloadedCourses,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<List<BookmarkModel>, Nothing>(threadExecutor, postExecutionThread) {

    /**
     * Completable.defer keeps removeDownloads from being called while the chain is assembled. If
     * saveBookmarks fails, andThen ends with that error and no downloads are removed.
     */
    override fun createCompletable(params: List<BookmarkModel>): io.reactivex.rxjava3.core.Completable {
        // Downloads are removed only after the bookmarks have been saved.
        return bookmarkRepository.saveBookmarks(params)
            .andThen(io.reactivex.rxjava3.core.Completable.defer { this.removeDownloadsAfterUnbookmarkingUseCase.removeDownloads(params) })
    }
}
