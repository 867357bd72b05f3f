/*
 * Maps a list of bookmarked-session items to a single playlist view item. It builds a ContentItem
 * that carries the saved-sessions playlist id, a localized title and the list, then converts it
 * through PlaylistDomainMapper. The result is wrapped in a DalroZoViewItem. Mapping works in one
 * direction only.
 */
package app.library.sessions

import app.dalrozo.DalroZoViewItem
import app.mapper.Mapper
import app.mapping6.PlaylistDomainMapper
import app.mapping6.PlaylistParams
import contentinfo.AccessScope
import contentinfo.ContentItem
import app.resources2.StringProvider
import app.savedsessions.BookmarkedSessionsRepository
import o00.Clock
import org.quasania.android.R

class SavedSessionsPlaylistMapper(
    private val playlistDomainMapper: PlaylistDomainMapper,
    private val stringProvider: StringProvider,
    private val savedSessionsPlaylistId: BookmarkedSessionsRepository
) : Mapper<List<Any>, DalroZoViewItem> {
    override fun map(model: List<Any>): DalroZoViewItem {
        val id = savedSessionsPlaylistId.savedSessionsPlaylistId()
        val title = stringProvider.getString2(R.string.my_library_saved_sessions_title)
        // Each timestamp below calls now() separately, so the two values can differ slightly.
        val clock = Clock.System
        val savedSessionsViewItem = playlistDomainMapper.toViewItem(
            PlaylistParams(
                ContentItem(
                    id,
                    null,
                    title,
                    "",
                    null,
                    false,
                    null,
                    false,
                    clock.now(),
                    clock.now(),
                    null,
                    model,
                    AccessScope.User
                ),
                null
            )
        )

        // The same view item fills both of the first two positions, followed by false and 0.
        return DalroZoViewItem(
            savedSessionsViewItem,
            savedSessionsViewItem,
            false,
            0
        )
    }

    override fun reverseMap(viewModel: DalroZoViewItem): List<Any> =
        throw UnsupportedOperationException("This operation is not supported")
}
