/*
 * Holds the UI state of one rendered experience, starting from IdleState.INSTANCE. When a widget
 * exists for its render context, that widget's state-machine flow goes through m.n into a
 * CoroutineStepLambda handed to d0_2.A; with no widget, the binding's host controller is released
 * at construction. dismissIfNeeded acts only while rendering a step the experience allows
 * dismissing.
 */
package app.state

import androidx.lifecycle.d1_2
import androidx.lifecycle.v0_2
import app.actions.ActionProcessor
import app.functions.CoroutineStepLambda
import app.metrics.ListAdapter
import app.model.RenderContext
import app.presentation.AnchorSelector
import app.widget5.BoxAlignment
import r00.b0_2
import r00.d0_2
import flow.m

class HostContent(
    val presentationBinding: AnchorSelector,
    val coroutineScope: b0_2,
    val experienceRenderer: BoxAlignment,
    analyticsTracker: ListAdapter,
    val actionProcessor: ActionProcessor,
): d1_2() {
    val uiState = m.c<ExperienceRenderState>(IdleState.INSTANCE)
    val renderJob = (presentationBinding.first as RenderContext)
        .let { experienceRenderer.stateMachines.findWidget(it)?.let { owner -> m.n(owner.stateMachine.stateFlow) } }
        ?.let { flow ->
            d0_2.A(v0_2.j(this), null, null, CoroutineStepLambda(26, flow, this, null), 3)
        }

    init {
        // Runs after renderJob is assigned because initializers go in declaration order; above
        // renderJob this block would always see null.
        renderJob ?: (presentationBinding.second as ComposeHostController).release()
    }

    fun dismissIfNeeded() {
        val renderState = this.uiState.value as? Rendering ?: return
        val experience = renderState.experience
        val flatStepIndex = renderState.flatStepIndex

        if (experience.canDismiss(flatStepIndex)) {
            d0_2.A(
                coroutineScope,
                null,
                null,
                {
                    experienceRenderer.dismiss(presentationBinding.first as RenderContext, false, false)
                },
                3
            )
        }
    }
}
