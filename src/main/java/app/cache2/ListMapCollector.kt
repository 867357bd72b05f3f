/*
 * Adapts a collector of lists to accept nullable lists, passing each value through the store's
 * post-content mapper before forwarding it.
 */
package app.cache2

import kotlinx.coroutines.flow.FlowCollector

class ListMapCollector<T>(
    private val delegate: FlowCollector<List<T>>,
    private val mapper: PostContentStore,
    private val stateIndex: Int
) : FlowCollector<List<T>?> {
    override suspend fun emit(value: List<T>?) {
        delegate.emit(
            mapper
                .postContentMapper
                .map(value)
        )
    }
}
