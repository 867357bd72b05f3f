package app.cache2

import kotlinx.coroutines.flow.FlowCollector

class ListCollector(
    private val next: FlowCollector<Any?>,
    private val source: CaldeLixSyncer,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list = value as List<*>
        // Mode 0 maps with primaryMapper; every other mode maps with secondaryMapper.
        val mapped = when (mode) {
            0 -> source.primaryMapper.mapEntities(list)
            else -> source.secondaryMapper.mapEntities(list)
        }
        next.emit(mapped)
    }
}
