/*
 * Hit-tests one Android view against a press position given in root-view coordinates. If the view
 * would take the tap, it is described as one element: class, id name, ancestor chain, simple tag,
 * button text, content description and three boolean tag flags. A failed check returns null
 * instead.
 */
package app.ui.dialog

import android.content.res.Resources
import android.view.View
import android.widget.Button
import app.ui.dialog.b_2
import kotlin.Pair

internal class ViewElementExtractor : b_2 {

    override fun a(
        view: View,
        targetPosition: Pair<Number, Number>
    ): eg.d_2? {
        val pressX = targetPosition.first.toFloat()
        val pressY = targetPosition.second.toFloat()

        val windowLocation = IntArray(2)
        val localLocation = IntArray(2)

        val rootView = view.rootView
        rootView.getLocationOnScreen(windowLocation)
        view.getLocationOnScreen(localLocation)

        // Offset of the view inside its root: a root at screen (0, 63) and a view at (40, 163)
        // give (40, 100). A 200×50 view then accepts x 40–240 and y 100–150, edges included.
        val relLeft = localLocation[0] - windowLocation[0]
        val relTop = localLocation[1] - windowLocation[1]

        val xInBounds = pressX >= relLeft && pressX <= relLeft + view.width
        val yInBounds = pressY >= relTop && pressY <= relTop + view.height

        val isClickable = view.isClickable
        val isVisible = view.visibility == View.VISIBLE

        if (!isClickable || !isVisible || !xInBounds || !yInBounds) {
            return null
        }

        val name = view::class.java.canonicalName
                ?: view::class.java.simpleName

        // Ids without a package byte but with low bits set are generated, not resource ids
        val tag = runCatching {
            val isValidId =
                view.id != View.NO_ID && (view.id.and(0xff000000.toInt()) != 0 || view.id.and(
                    0x00ffffff
                ) == 0)
            // Id 0x7f0a0012 is looked up, while id 5 throws here and becomes "0x5". A failed
            // lookup also falls back to hex, and null resources give an empty name.
            if (isValidId) {
                view.context.resources?.getResourceEntryName(view.id) ?: ""
            } else {
                throw Resources.NotFoundException()
            }
        }.getOrElse {
            if (view.id != View.NO_ID) "0x${view.id.toString(16)}".toString() else null
        }

        // Lists the view first, then each ancestor, stopping at the first parent that is not a
        // View.
        val hierarchy = buildList {
            var current: View? = view
            while (current != null) {
                add(current::class.java.simpleName)
                current = current.parent as? View
            }
        }.joinToString(" → ")

        val rawTag = view.tag
        // Only plain value tags are kept; any other tag object becomes null.
        val viewTagValue = rawTag.takeIf {
            it is String || it is Number || it is Boolean || it is Char
        }?.toString()

        // Button text and content description
        val buttonText = (view as? Button)?.text?.toString()
        val contentDescription = view.contentDescription?.toString()

        val withOverlay = view.getTag(-1989905945) as? Boolean ?: false
        val withBlocking = view.getTag(-633031234) as? Boolean ?: false
        val isWebView =
            (view.getTag(457577948) as? Boolean) ?: false

        // The web-view flag forces both of the last two values true.
        return eg.d_2(
            view,
            name,
            tag,
            viewTagValue,
            buttonText,
            contentDescription,
            "android_view",
            hierarchy,
            withOverlay || isWebView,
            withBlocking || isWebView,
        )
    }

}
