/*
 * Applies a bookmark state to a BookmarkModel by routing on its type. Pack, Playlist and Program
 * each go to their own use case with only the id and flag, while every other type goes to
 * ToggleBookmark with the whole model. createCompletable returns the chosen call's Completable and
 * combines no results.
 */
package app.course

import app.bookmark2.BookmarkType
import app.bookmark2.PackBookmarkUseCase
import app.bookmark2.PlaylistBookmarkUseCase
import app.bookmark2.ProgramBookmarkUseCase
import app.bookmark2.ToggleBookmark
import app.bookmark2.PackBookmarkParams
import app.bookmark2.PlaylistBookmarkParams
import app.bookmark2.ProgramBookmarkParams
import app.bookmark2.ModelBookmarkParams
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

internal class UpdateBookmarkStatusUseCase(
    private val updateBookmarkedStatusUseCase: ToggleBookmark,
    private val updatePackBookmarkedStatusUseCase: PackBookmarkUseCase,
    private val updatePlaylistBookmarkedStatusUseCase: PlaylistBookmarkUseCase,
    private val updateProgramBookmarkedStatusUseCase: ProgramBookmarkUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any, Any?>(threadExecutor, postExecutionThread) {
    override fun createCompletable(params: Any): Completable {
        // Any params that are not an UpdateBookmarkParams throw ClassCastException here.
        params as UpdateBookmarkParams
        val bookmarkModel = params.bookmarkModel
        // The id alone identifies the item for the three typed use cases; only the toggle branch
        // needs the full model.
        val id = bookmarkModel.id
        val isBookmarked = params.isBookmarked
        // Any type other than these three, including ones added later, reaches toggle through the
        // else branch instead of failing to compile. Example: a Pack model with isBookmarked=true
        // becomes PackBookmarkParams(id, true).
        return when(bookmarkModel.type){
            BookmarkType.Pack -> updatePackBookmarkedStatusUseCase.setBookmark(PackBookmarkParams(id, isBookmarked))
            BookmarkType.Playlist -> updatePlaylistBookmarkedStatusUseCase.setBookmark(PlaylistBookmarkParams(id, isBookmarked))
            BookmarkType.Program -> updateProgramBookmarkedStatusUseCase.setBookmark(ProgramBookmarkParams(id, isBookmarked))
            else -> updateBookmarkedStatusUseCase.toggle(ModelBookmarkParams(bookmarkModel, isBookmarked))
        }
    }
}
