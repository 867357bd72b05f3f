/*
 * Wraps one BookmarkedItem as a ClipBase subtype, printed with a Clip label.
 */
package app.course

import app.bookmark2.BookmarkedItem

internal data class ClipTarget(val clip: BookmarkedItem) : ClipBase() {
    override fun toString() = "Clip(clip=$clip)"
}
