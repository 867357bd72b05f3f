/*
 * Defines a fixed bottom-sheet menu entry for viewing an item in its conversation. Each getter
 * returns a constant: a string resource, a drawable resource, null, a fixed id or false. Every
 * instance therefore looks and behaves the same, and equals, hashCode and toString are built on
 * that.
 */
package app.bottomsheet

import app.image.HashUtils
import org.quasania.android.R

class ViewConversationMenuItem : BottomSheetMenuItem(
    "bottomSheetMenu.viewConversationButton"
) {
    override val description: Int
        get() {
        return R.string.bottom_sheet_action_view_in_conversation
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
        return "ViewConversation"
    }

    override val isSelected: Boolean
        get() {
        return false
    }

    /**
     * Any two instances are equal, since none holds state of its own.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewConversationMenuItem
    }

    /**
     * Built only from constants, so all instances get the same hash, which equals requires. It
     * nests HashUtils calls over the icon id, the description id and a boolean mix of false.
     */
    override fun hashCode(): Int {
        return HashUtils.mixInt(
            R.drawable.ic_stack,
            HashUtils.mixInt(
                R.string.bottom_sheet_action_view_in_conversation,
                HashUtils.mixBoolean(-1765073640, 31, false),
                961
            ),
            31
        )
    }

    override fun toString(): String {
        return "ViewConversation(id=ViewConversation, isSelected=false, description=" + R.string.bottom_sheet_action_view_in_conversation +
            ", descriptionIsSelected=null, icon=" + R.drawable.ic_stack + ", iconIsSelected=null)"
    }
}
