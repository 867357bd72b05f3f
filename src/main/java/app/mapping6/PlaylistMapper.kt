/*
 * Builds a FenveViaViewItem for a playlist ContentItem. The image, author label and editorial flag
 * come from the item. Progress, lock, bookmark and download fields are fixed at their starting
 * values, so the result always presents an unstarted playlist.
 */
package app.mapping6

import app.resources2.ResourceReader
import contentinfo.AccessScope
import contentinfo.ContentItem
import app.mapper.Mapper
import org.quasania.android.R
import fenvevia.SeriesProgressStatus
import fenvevia.FenveViaViewItem
import ui.wrappers2.ImageListSpec
import ui.wrappers2.ImageTypeSpec

public class PlaylistMapper(
    private val stringProvider: ResourceReader,
    private val artworkMapper: Mapper<Any, Any>
) : Mapper<Any, Any> {
    public override fun map(obj: Any): Any {
        return toPlaylistViewItem(obj as ContentItem)
    }

    public override fun reverseMap(obj: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    public fun toPlaylistViewItem(model: ContentItem): FenveViaViewItem {
        val id = model.id
        val accessScope = model.accessScope
        val image = model.image
        // A non-empty image string is used directly; otherwise the injected artworkMapper supplies
        // a list of image strings, and a null result becomes an empty list.
        val imageListSpec = if (!image.isNullOrEmpty()) {
            ImageTypeSpec(image)
        } else {
            ImageListSpec(artworkMapper.map(model) as List<String>? ?: emptyList<String>())
        }
        val overline = model.overline

        // Only UserOwned playlists get the user author label; every other scope gets the internal
        // one.
        val authorLabel = when (accessScope) {
            AccessScope.UserOwned -> stringProvider
                .getString2(R.string.playlist_user_author)
            else -> stringProvider
                .getString2(R.string.playlist_internal_author)
        }

        val title = model.title
        val sessionCount = model.sessions.size

        val isPlaylist = true
        val subtitle = model.description

        // Editorial is narrower than the author rule above: only Internal scope counts, so a scope
        // that is neither UserOwned nor Internal gets the internal label but is not editorial.
        val isEditorial = accessScope == AccessScope.Internal
        return FenveViaViewItem(
            id = id,
            authorId = null,
            image = imageListSpec,
            authorImage = null,
            overline = overline,
            authorLabel = authorLabel,
            title = title,
            isLocked = false,
            price = "",
            progress = 0.0f,
            progressState = SeriesProgressStatus.NotStarted,
            isBookmarked = false,
            isDownloaded = false,
            showDelete = false,
            numberOfSessions = sessionCount,
            numberOfContentFinished = 0,
            isPlaylist = isPlaylist,
            isDraft = false,
            subtitle = subtitle,
            isEditorial = isEditorial
        )
    }
}
