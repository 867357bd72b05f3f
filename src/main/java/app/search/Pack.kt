/*
 * Holds a PackModel and an index, forwarding the index to PositionedItem.
 */
package app.search

import app.category.PackModel

data class Pack(@JvmField val pack: PackModel,
        @JvmField val index: Int):PositionedItem(index)
