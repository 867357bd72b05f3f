/*
 * Holds a ContentItem and an index, forwarding the index to PositionedItem.
 */
package app.search

import contentinfo.ContentItem

data class Playlist(@JvmField val playlist: ContentItem,
        @JvmField val index: Int):PositionedItem(index)
