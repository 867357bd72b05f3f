package app.bookmark2

import app.bookmark3.BookmarkDataModel
import app.bookmark3.DomainMapper
import app.cache2.CourseSaver
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

/** Saves a session (a course or a clip) to the saved sessions, or takes it out of them. */
class ToggleBookmark(
    private val bookmarkDataStore: CourseSaver,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<ModelBookmarkParams, Nothing>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: ModelBookmarkParams): Completable = toggle(params)

    fun toggle(params: ModelBookmarkParams): Completable = bookmarkDataStore.saveCourse(
        BookmarkDataModel(params.model.id, DomainMapper.valueOf(params.model.type.name)),
        params.isBookmarked,
    )
}
