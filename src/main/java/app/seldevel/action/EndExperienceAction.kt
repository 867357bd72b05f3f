/*
 * Action that, when executed, asks the experience renderer to end the experience for its render
 * context. The markComplete flag is read from the config, and the third argument passed to
 * endExperience is always false. Category and type are fixed constants exposed through
 * MetadataAction.
 */
package app.seldevel.action

import app.seldevel.Action
import app.seldevel.MetadataAction
import app.seldevel.model.RenderContext
import app.seldevel.render.ExperienceRenderer

internal class EndExperienceAction(
    targetConfig: Map<String?, *>?,
    private val renderContext: RenderContext,
    private val experienceRenderer: ExperienceRenderer,
) : Action, MetadataAction {
    override val category: String = CATEGORY
    override val type: String = TYPE

    /**
     * An absent or non-Boolean value, such as the string "true", yields false.
     */
    private val markComplete = targetConfig?.get(KEY_MARK_COMPLETE) as? Boolean ?: false

    override suspend fun execute() {
        experienceRenderer.endExperience(renderContext, markComplete, false)
    }

    companion object {
        const val CATEGORY = "internal"
        private const val TYPE = "end-experience"
        const val KEY_MARK_COMPLETE = "markComplete"
    }
}
