/*
 * Bundles the inputs PostDayViewMapper needs: the post day texts, an optional related playable
 * item and an optional day.
 */
package app.caldelix.postplay

import app.bookmark2.BookmarkedItem
import app.intro2.CaldeLixPostContentModel
import caldelix.CaldeLixDayModel
import app.util.optional.Optional

data class PostDayParams(
    val postDayContent: CaldeLixPostContentModel,
    val playableContentOp: Optional<BookmarkedItem>,
    val caldeLixDayOp: Optional<CaldeLixDayModel>,
) {
    /**
     * Prints the name "Params" instead of the class name, while keeping the default data class
     * field layout.
     */
    override fun toString(): String =
        "Params(postDayContent=$postDayContent, playableContentOp=$playableContentOp, caldeLixDayOp=$caldeLixDayOp)"
}
