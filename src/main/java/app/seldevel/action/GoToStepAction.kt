/*
 * Action that moves the experience renderer to another step. The target comes from config as an
 * absolute index, a step UUID or a relative offset. resolveTarget picks among these in that
 * priority order. type is computed once from the target's describe() at construction, and execute
 * resolves the target again when it runs.
 */
package app.seldevel.action

import app.seldevel.Action
import app.seldevel.MetadataAction
import app.seldevel.model.IdTarget
import app.seldevel.model.IndexTarget
import app.seldevel.model.OffsetTarget
import app.seldevel.model.RenderContext
import app.seldevel.render.ExperienceRenderer
import app.seldevel.target.ActionTarget
import app.util.getConfigInt

import java.util.UUID

internal class GoToStepAction(
    targetConfig: Map<String?, *>?,
    private val renderContext: RenderContext,
    private val experienceRenderer: ExperienceRenderer,
) : Action, MetadataAction {
    private val index = getConfigInt(KEY_INDEX, targetConfig)
    /**
     * Defaults to 1, so a config with no keys advances by one step.
     */
    private val offset = getConfigInt(KEY_OFFSET, targetConfig) ?: 1
    private val stepId = targetConfig?.get(KEY_STEP_ID) as? String
    override val category: String = CATEGORY
    /**
     * Initialised after index, offset and stepId, so resolveTarget sees their final values;
     * placing it above them would read them before they are set.
     */
    override val type: String = resolveTarget().describe()


    override suspend fun execute() {
        experienceRenderer.goToStep(renderContext, resolveTarget())
    }

    /**
     * Example: {index: 2, stepID: "..."} yields IndexTarget(2), because index wins; an empty
     * config yields OffsetTarget(1).
     */
    private fun resolveTarget(): ActionTarget = when {
        index != null -> IndexTarget(index)
        // UUID.fromString throws IllegalArgumentException on a malformed stepID, and through type
        // this happens during construction.
        stepId != null -> IdTarget(UUID.fromString(stepId))
        else -> OffsetTarget(offset)
    }

    companion object {
        const val CATEGORY = "internal"

        const val KEY_INDEX = "index"
        const val KEY_OFFSET = "offset"
        const val KEY_STEP_ID = "stepID"
    }
}
