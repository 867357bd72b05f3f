/*
 * Wraps a playlist model as a content item and passes playlist.id to ContentItem.
 */
package app.home.items

import contentinfo.ContentItem as PlaylistModel

/**
 * The import alias keeps the playlist type from clashing with the ContentItem this class extends.
 */
data class PlaylistItem(
    val playlist : PlaylistModel,
    val caption  : String?,
    override val subtitle : String?,
) : ContentItem(playlist.id)
