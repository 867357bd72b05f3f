package app.actionmap

import app.actions.Action
import app.actions.RenderContext
import app.mapping.toActionResult
import app.registry.ActionRegistry
import com.seldevel.data.remote.seldevel.response.action.ActionResponse

/**
 * Turns server action responses, grouped by trigger key, into runtime actions resolved through the
 * registry.
 */
class ActionMapper(private val actionRegistry: ActionRegistry) {

    fun mapActions(
        renderContext: RenderContext,
        actions: Map<String, List<ActionResponse>>?,
    ): HashMap<String, List<Action>> {
        // 1. if no actions present, return empty HashMap
        if (actions == null) {
            // A null map yields an empty map, so callers never handle null.
            return HashMap()
        }
        val resultHashMap = HashMap<String, List<Action?>>()
        // 2. For each trigger, map actions
        for ((key, value) in actions) {
            // 2.1 Create new result list
            val resultList = mutableListOf<Action>()
            // 2.2 For each action in trigger, map and add to result list; unmapped actions are skipped
            for (actionResponse in value) {
                // A null result means the response could not be mapped; it is dropped, so a
                // trigger's list can be shorter than its input or empty.
                toActionResult(actionResponse, renderContext, actionRegistry)?.let {
                    resultList.add(it)
                }
            }
            // Every trigger key is kept even when all its actions were dropped, leaving an empty
            // list.
            resultHashMap[key] = resultList
        }
        // The cast only relabels the map's type; it holds because the lists contain only non-null
        // actions.
        @Suppress("UNCHECKED_CAST")
        return resultHashMap as HashMap<String, List<Action>>
    }
}
