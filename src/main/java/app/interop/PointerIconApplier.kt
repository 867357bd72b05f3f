package app.interop

import android.view.PointerIcon
import android.view.View
import pointer.PointerIconSpec
import pointer.SystemPointerIcon

/**
 * Sets the platform pointer icon that matches [PointerIconSpec] on the given [View]. A system
 * icon uses its own type; anything else, including no icon, maps to the arrow. The view is only
 * updated when the icon actually changes.
 */
object AvdPointerIconApplier {
    fun applyPointerIcon(view: View, icon: PointerIconSpec?) {
        val context = view.context
        val androidIcon = when (icon) {
            is SystemPointerIcon -> PointerIcon.getSystemIcon(context, icon.type)
            else -> PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW)
        }
        // Assigning only on change avoids redundant updates when the same icon object is returned
        // again.
        if (view.pointerIcon != androidIcon) {
            view.pointerIcon = androidIcon
        }
    }
}
