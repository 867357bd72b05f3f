/*
 * Defines a fixed bottom-sheet menu entry for viewing an item in its series. It uses the same
 * stack icon as the conversation entry but a different description string and id. Every getter
 * returns a constant, so all instances are interchangeable.
 */
package app.bottomsheet

import app.image.HashUtils
import org.quasania.android.R

class ViewSeriesMenuItem : BottomSheetMenuItem(
    "bottomSheetMenu.viewSeriesButton"
) {
    override val description: Int
        get() {
        return R.string.bottom_sheet_action_view_in_series
    }

    override val descriptionIsSelected: Int?
        get() {
        return null
    }

    override val icon: Int
        get() {
        return R.drawable.ic_stack
    }

    override val iconIsSelected: Int?
        get() {
        return null
    }

    override val id: String
        get() {
        return "ViewSeries"
    }

    override val isSelected: Boolean
        get() {
        return false
    }

    /**
     * Equality depends only on type, because the class carries no per-instance data.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewSeriesMenuItem
    }

    /**
     * Every argument is a constant, so the hash is the same for all instances and agrees with
     * equals. It differs from the conversation entry's hash through the description id and the
     * constant passed to mixBoolean.
     */
    override fun hashCode(): Int {
        return HashUtils.mixInt(
            R.drawable.ic_stack,
            HashUtils.mixInt(
                R.string.bottom_sheet_action_view_in_series,
                HashUtils.mixBoolean(-652901916, 31, false),
                961
            ),
            31
        )
    }

    override fun toString(): String {
        return "ViewSeries(id=ViewSeries, isSelected=false, description=" + R.string.bottom_sheet_action_view_in_series +
            ", descriptionIsSelected=null, icon=" + R.drawable.ic_stack + ", iconIsSelected=null)"
    }
}
