package app.bookmark2

import app.bookmark3.BookmarkDataModel
import app.bookmark3.DomainMapper
import app.bookmarks.BookmarkRepository
import app.cache2.CourseSaver
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import kotlinx.datetime.Clock

/**
 * Saves a session (a course or a clip) to the saved sessions, or takes it out of them: on the device
 * first, then on the backend; a failed backend call leaves the device's change in place.
 */
class ToggleBookmark(
    private val bookmarkDataStore: CourseSaver,
    private val bookmarkService: BookmarkRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<ModelBookmarkParams, Nothing>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: ModelBookmarkParams): Completable = toggle(params)

    fun toggle(params: ModelBookmarkParams): Completable {
        val bookmark = BookmarkDataModel(params.model.id, DomainMapper.valueOf(params.model.type.name))
        val service = if (params.isBookmarked) {
            bookmarkService.addBookmark(bookmark, Clock.System.now())
        } else {
            bookmarkService.removeBookmarks(listOf(bookmark))
        }
        return bookmarkDataStore.saveCourse(bookmark, params.isBookmarked).andThen(service.onErrorComplete())
    }
}
