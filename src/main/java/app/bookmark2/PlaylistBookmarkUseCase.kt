/*
 * Turns a playlist bookmark request into a Completable. createCompletable defers to setBookmark,
 * which picks a branch from isBookmarked.
 */
package app.bookmark2

import app.bookmark3.BookmarkRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class PlaylistBookmarkUseCase(
    val bookmarkRepository: BookmarkRepository,
    val unbookmarkPlaylistUseCase: UnbookmarkPlaylist,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PlaylistBookmarkParams, Nothing>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: PlaylistBookmarkParams): io.reactivex.rxjava3.core.Completable = setBookmark(params)

    fun setBookmark(params: PlaylistBookmarkParams): io.reactivex.rxjava3.core.Completable =
        if (params.isBookmarked) {
            bookmarkRepository.setPlaylistBookmarked(params.playlistId, true)
        } else {
            // Unbookmarking is handed to the injected UnbookmarkPlaylist instead of writing false
            // to the repository. The two directions can therefore do different work.
            unbookmarkPlaylistUseCase.unbookmark(params.playlistId)
        }
}
