package app.render2

import app.render.RenderContext
import app.trait.TraitRegistry
import com.seldevel.data.remote.seldevel.response.trait.TraitResponse

class TraitRenderer(private val traitRegistry: TraitRegistry) {
    /**
     * Builds the registered trait for each response and sorts the results when there is more than one.
     */
    fun renderTraits(renderContext: RenderContext, from: ArrayList<Pair<TraitResponse, Any>>): ArrayList<Any> {
        // Responses whose type has no registered renderer are skipped silently.
        val render = arrayListOf<Any>()
        from.forEach { pair ->
            val traitRenderer = traitRegistry.renderers.get(pair.first.type)
            traitRenderer?.let {
                render.add(it(pair.first.config, pair.second, renderContext))
            }
        }
        // With zero or one result sorting is unnecessary.
        if (render.size > 1) {
            // Kind 0 moves ContentProgress traits after all others; sortWith is stable, so
            // remaining order is kept.
            val traitComparator = ItemComparator(0)
            render.sortWith(traitComparator)
        }
        return render
    }
}
