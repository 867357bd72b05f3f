/*
 * Shows content in a full-screen OverlayView kept in the host ViewGroup under a fixed id, created
 * once and reused later. createComposeView hides the group's other children from accessibility and
 * makes the overlay visible; removeHostFrom undoes both and detaches the overlay.
 */
package app.state

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.analytics9.OverlayView
import app.model.RenderContext
import app.scope2.SeldevelScope
import org.quasania.android.R
import app.view2.t0_2

class ViewOverlayRenderer(
    scope: SeldevelScope,
    renderContext: RenderContext
) : ComposeHostController(scope, renderContext) {

    /**
     * A getter, so it reads overlayEnabled at call time even though that property is declared
     * below; it is always true.
     */
    override val usesBackCallback get() = overlayEnabled
    val overlayEnabled = true

    override fun removeHostFrom(group: ViewGroup) {
        val overlayView = group.findViewById<OverlayView>(R.id.seldevel_overlay_view)
        if (overlayView != null) {
            // reset the overlay with a fresh ComposeView before removing it
            overlayView.run {
                removeView(composeView)
                composeView = ComposeView(context)
                addView(composeView)
                visibility = View.GONE
            }
            group.removeView(overlayView)
        }
        // Runs even when no overlay was found, restoring sibling accessibility either way.
        group.setChildrenImportance(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    override fun createComposeView(group: ViewGroup, activity: Activity): ComposeView {
        group.setChildrenImportance(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        val overlayView: OverlayView

        // A view with this id that is not an OverlayView makes the cast below throw.
        val existingOverlayView = group.findViewById<View>(R.id.seldevel_overlay_view)
        if (existingOverlayView == null) {
            overlayView =
                    OverlayView(activity).apply {
                        composeView = ComposeView(activity)
                        composeReady = true
                        visibility = View.GONE
                addView(composeView)
                id = R.id.seldevel_overlay_view
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
            val debuggerView = group.findViewById<View>(R.id.seldevel_debugger_view)

            // Inserting at the debugger view's index places the overlay just before it among the
            // children, so the debugger view keeps drawing on top.
            if (debuggerView != null) {
                group.addView(overlayView, group.indexOfChild(debuggerView))
            } else {
                group.addView(overlayView)
            }
        } else {
            overlayView = existingOverlayView as OverlayView
        }
        overlayView.visibility = View.VISIBLE
        return overlayView.composeView
    }

    private fun ViewGroup.setChildrenImportance(important: Int) {
        for (item in t0_2(this)) {
            val child = item as View
            // The overlay and debugger views are skipped so they stay reachable by accessibility
            // services.
            if (child.id != R.id.seldevel_overlay_view && child.id != R.id.seldevel_debugger_view) {
                child.importantForAccessibility = important
            }
        }
    }
}
