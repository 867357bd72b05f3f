/*
 * Sets a program's bookmark flag through the repository, wrapped as a use case whose
 * createCompletable defers to setBookmark.
 */
package app.bookmark2

import app.bookmark3.BookmarkRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ProgramBookmarkUseCase(
    val bookmarkRepository: BookmarkRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ProgramBookmarkParams, Nothing>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: ProgramBookmarkParams): io.reactivex.rxjava3.core.Completable = setBookmark(params)

    /**
     * Both branches call the same repository method and differ only in the flag. The result equals
     * setProgramBookmarked(programId, isBookmarked), so isBookmarked=false writes false and
     * nothing else.
     */
    fun setBookmark(params: ProgramBookmarkParams): io.reactivex.rxjava3.core.Completable =
        if (params.isBookmarked) {
            bookmarkRepository.setProgramBookmarked(params.programId, true)
        } else {
            bookmarkRepository.setProgramBookmarked(params.programId, false)
        }
}
