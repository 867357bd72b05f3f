/*
 * Sets or clears a pack's bookmark, but only after first looking the pack up by its id.
 * createCompletable hands the params to setBookmark, which builds a single Completable. A true
 * flag writes the bookmark through the repository. A false flag goes to unbookmarkPack rather than
 * to the repository.
 */
package app.bookmark2

import app.bookmark3.BookmarkRepository
import app.threading.ThreadExecutor
import app.meditation.usecase.LoadAllCoursesUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class PackBookmarkUseCase(
    val bookmarkRepository: BookmarkRepository,
    val unbookmarkPack: UnbookmarkPack,
    val getPackById: LoadAllCoursesUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PackBookmarkParams, Nothing>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: PackBookmarkParams): io.reactivex.rxjava3.core.Completable = setBookmark(params)

    fun setBookmark(params: PackBookmarkParams): io.reactivex.rxjava3.core.Completable {
        // The lookup is called as soon as setBookmark runs, before anything subscribes. The lambda
        // below ignores the loaded value, so it only orders the lookup ahead of the change.
        val pack = getPackById.loadAllCourses(params.packId).t()
        // Flat-maps the loaded pack into the bookmark change.
        return pw.a(6, pack) { _ ->
            if (params.isBookmarked) {
                bookmarkRepository.setPackBookmarked(params.packId, true)
            } else {
                unbookmarkPack.unbookmark(params.packId)
            }
        }
    }
}
