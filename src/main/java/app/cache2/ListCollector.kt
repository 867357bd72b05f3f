/*
 * Maps each upstream list of pinned entities to models and emits the mapped list to the next
 * collector.
 */
package app.cache2

import kotlinx.coroutines.flow.FlowCollector

class ListCollector(
    private val next: FlowCollector<Any?>,
    private val source: PinnedItemRepository,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = value as List<*>
        val mapped = when (mode) {
            // Mode 0 selects the user mapper and any other mode the recommended one; a null
            // element throws at the !! check.
            0 -> list.map { source.userPinnedEntityMapper.toModel(it!!) }
            else -> list.map { source.recommendedPinnedEntityMapper.toModel(it!!) }
        }
        next.emit(mapped)
    }
}
