/*
 * Wraps a downstream collector so that each value is cast to a list, passed through the mapper's
 * mapToModels and the result emitted downstream; every variant takes these same steps.
 */
package app.cache2

import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper2

// Maps each emitted entity list before passing it downstream.
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val mapper: EntityMapper2,
    val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // A value that is not a List fails this cast with ClassCastException before
                // anything reaches downstream.
                val list = value as List<*>
                val mapped = mapper.mapToModels(list)
                downstream.emit(mapped)
            }
            else -> {
                val list = value as List<*>
                val mapped = mapper.mapToModels(list)
                downstream.emit(mapped)
            }
        }
    }
}
