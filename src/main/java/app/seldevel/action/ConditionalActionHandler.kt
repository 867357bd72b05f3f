package app.seldevel.action

import com.seldevel.action.seldevel.Check
import com.squareup.moshi.JsonDataException

import app.seldevel.Action
import app.seldevel.ActionHandler
import app.seldevel.ActionRegistry
import app.analytics9.SeldevelInstance
import app.seldevel.json.Serializable
import app.seldevel.logging.Logger
import app.seldevel.model.RenderContext
import app.seldevel.render.ExperienceRenderer

internal class ConditionalActionHandler(
    config: Map<String?, *>?,
    private val renderContext: RenderContext,
    private val experienceRenderer: ExperienceRenderer,
    private val actionRegistry: ActionRegistry,
    private val logcues: Logger,
) : ActionHandler {
    /**
     * This handler works only through process, which rewrites the queue.
     */
    override suspend fun execute() {
        // no-op
    }

    // each raw check is written back to JSON and parsed as a Check; unparseable ones are skipped
    private val checks = (config?.get(KEY_CHECKS) as? List<Any>)?.mapNotNull {
        // Only JsonDataException is caught; other parse failures still propagate.
        try {
            Serializable.moshi.adapter(Check::class.java)
                .fromJson(Serializable.moshi.adapter(Any::class.java).toJson(it))
        } catch (e: JsonDataException) {
            null
        }
    }

    override fun process(
        queue: List<Action>,
        currentIndex: Int,
        seldevel: SeldevelInstance,
    ): List<Action> {
        // pull existing attributes from the experience
        val traits = experienceRenderer.getCurrentExperiences(renderContext)
            ?.experience
            ?.profileUpdate
            ?.flatMap { it.attributeState.attributes }
            ?.associate { it.name to it.value }

        // without experience state there is nothing to evaluate the checks against
        traits ?: return queue

        // find a matching check
        val satisfiedCheck = checks?.find { it.expression?.evaluate(traits) ?: true }

        // A check with no expression acts as an else branch and always matches, so check order
        // matters.
        if (satisfiedCheck != null) {
            // found a conditional check condition that is satisfied, include nested actions in the sequence
            val mutableActions = queue.toMutableList()

            // Action types missing from the registry are dropped silently.
            val nestedActions = satisfiedCheck.actions.mapNotNull {
                actionRegistry[it.type]?.invoke(it.config, renderContext)
            }

            // The conditional itself is replaced, so its nested actions run at its position. For
            // example, queue [A, C, B] with C at index 1 and nested [X, Y] gives [A, X, Y, B].
            mutableActions.removeAt(currentIndex)
            mutableActions.addAll(currentIndex, nestedActions)

            logcues.debug("@seldevel/conditional satisfied ${satisfiedCheck.expression ?: "else"}, adding ${nestedActions.size} action(s) to queue")
            return mutableActions
        } else {
            logcues.debug("@seldevel/conditional no checks satisfied")
        }

        return queue
    }

    companion object {
        private const val KEY_CHECKS = "checks"
    }
}
