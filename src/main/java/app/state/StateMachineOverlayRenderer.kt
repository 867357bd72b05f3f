/*
 * Host controller that adds no views of its own: removing and creating the host only look up the
 * widget for its render context, createComposeView always returns null, and no back callback is
 * used.
 */
package app.state

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.model.RenderContext
import app.scope2.SeldevelScope
import app.widget5.WidgetCoordinator

class StateMachineOverlayRenderer(
    scope: SeldevelScope,
    renderContext: RenderContext,
    val stateMachines: WidgetCoordinator,
) : ComposeHostController(scope, renderContext) {

    override val usesBackCallback = false

    override fun removeHostFrom(group: ViewGroup) {
        stateMachines.findWidget(renderContext)
    }

    override fun createComposeView(group: ViewGroup, activity: Activity): ComposeView? {
        stateMachines.findWidget(renderContext)
        return null
    }
}
