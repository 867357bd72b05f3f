/*
 * Wraps a pack view item so it can serve as a carousel item's parent content; equality, hash and
 * text form all come from the pack alone.
 */
package home.carousel

import app.navigation.NavControllerHelper
import pack.PackViewItem

class SeriesItem(val packViewItem: PackViewItem) : NavControllerHelper() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SeriesItem && packViewItem == other.packViewItem)
    }

    override fun hashCode(): Int {
        return packViewItem.hashCode()
    }

    override fun toString(): String {
        return "Series(packViewItem=$packViewItem)"
    }
}
