/*
 * Wraps a FlowCollector so each emitted list passes through the repository's
 * entityMapper.mapEntities before reaching delegate. Both kind branches do the same thing.
 */
package app.cache2

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector(
    val delegate: FlowCollector<List<Any?>>,
    val repository: EntityMappingRepository,
    val kind: Int
) : FlowCollector<List<Any?>> {

    /**
     * Each emit suspends until delegate.emit returns, so mapped lists reach delegate in upstream
     * order.
     */
    override suspend fun emit(value: List<Any?>) {
        when (kind) {
            0 -> {
                val mapped = repository.entityMapper.mapEntities(value)
                delegate.emit(mapped)
            }
            else -> {
                val mapped = repository.entityMapper.mapEntities(value)
                delegate.emit(mapped)
            }
        }
    }
}
