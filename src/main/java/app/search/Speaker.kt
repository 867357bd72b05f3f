/*
 * Holds AuthorDetails and an index, forwarding the index to PositionedItem.
 */
package app.search

import app.content.model.AuthorDetails

data class Speaker(@JvmField val author: AuthorDetails,
        @JvmField val index: Int):PositionedItem(index)
