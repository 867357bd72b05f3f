/*
 * Builds the initial ViewLoadedState from the user's playlists, the playlists already holding the
 * session, its bookmark flag and the chosen sort. Being a function type, it can be passed wherever
 * such a four-argument combiner is expected.
 */
package app.savedsessions

import app.sorting2.SortingOptionViewItem
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

class ViewLoadedStateFactory(
    private val viewModel: MySavedSessionsViewModel,
    private val sessionId: String,
    private val sessionType: PlaylistSessionType,
    private val resumePlayingAfter: Boolean,
    private val source: NavigationSource,
) :
    (List<BookmarkModelItem>, List<BookmarkModelItem>, Boolean, SortingOptionViewItem) -> ViewLoadedState
{
    override fun invoke(
        playlists: List<BookmarkModelItem>,
        playlistsForSession: List<BookmarkModelItem>,
        isSessionBookmarked: Boolean,
        selectedSort: SortingOptionViewItem
    ): ViewLoadedState {
        // Bookmarking adds the null playlist id: playlistsForSession [p1, p2] gives [p1, p2, null
        // id] when bookmarked, otherwise [p1, p2].
        val allItems = ArrayList(playlistsForSession.map { it.id }.plus(
                if (isSessionBookmarked) listOf(viewModel.mySavedSessionsId.nullPlaylistId) else listOf()
            ))
        // the saved sessions entry is only selected while the session is bookmarked
        val selectedItems = if (!isSessionBookmarked) {
            // Only strips anything when playlistsForSession itself contains the null id, since
            // allItems gains it otherwise only when bookmarked.
            allItems.filterTo(ArrayList()) {
                it != viewModel.mySavedSessionsId.nullPlaylistId
            }
        } else {
            // Same ArrayList instance that is passed to PlaylistSelectionParams.
            allItems
        }
        return ViewLoadedState(
            sessionId,
            sessionType,
            resumePlayingAfter,
            viewModel.dataSource.map(

                PlaylistSelectionParams(
                    allItems,
                    playlists,
                    selectedSort
                )
            ),
            selectedItems,

            source
        )
    }
}
