package app.batch

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
/**
 * Utility to chunk large ID lists into batches (max 700)
 * and merge results back into a single observable stream.
 */
object BatchFetcher {

    /**
     * Upper bound on ids passed to one fetch, transform or action call.
     */
    private const val BATCH_SIZE = 700

    /**
     * Fetches batches of IDs concurrently and merges the results.
     * If the list fits in one batch (<= 700), it executes directly without overhead.
     */
    @JvmStatic
    fun <T> fetchFlow(
        fetch: (List<String>) -> Flowable<List<T>>,
        ids: List<String>
    ): Flowable<List<T>> {
        // An empty id list emits one empty list and never calls fetch.
        if (ids.isEmpty()) return Flowable.just(emptyList<T>())

        // For example, 1500 ids become three batches of 700, 700 and 100.
        val batches = ids.chunked(BATCH_SIZE)

        // Optimize: if only 1 batch, skip complex merging logic
        if (batches.size == 1) {
            return fetch(batches.first()).distinctUntilChanged()
        }

        // Latest items per batch index, so results are reassembled in batch order rather than
        // arrival order; a fresh map for every pass through this stream.
        val results = { LinkedHashMap<Int, List<T>>() }
        val tagged = Flowable.fromIterable(batches.indices.toList())
            .flatMap { index: Int -> fetch(batches[index]).map { items: List<T> -> index to items } }
        // Keep the latest result of every batch, keyed by batch index
        val collected = tagged.scanWith(
            { results() },
            { acc: LinkedHashMap<Int, List<T>>, (index, items): Pair<Int, List<T>> ->
                acc[index] = items
                // Returns the same map each time, so the downstream size check sees every batch
                // delivered so far.
                acc
            }
        )
        // Emit only once every batch has delivered a result
        val complete = collected.filter({ map: LinkedHashMap<Int, List<T>> -> map.size == batches.size })
        // Concatenates by ascending batch index, e.g. 1500 ids give batches 0, 1, 2 of 700, 700
        // and 100 items, flattened in that order.
        return complete.map({ map: LinkedHashMap<Int, List<T>> -> map.entries.sortedBy { it.key }.flatMap { it.value } }).distinctUntilChanged()
    }

    /**
     * Flow version of fetchFlow.
     * Merges results from multiple concurrent batch requests.
     *
     * @param fetch Function returning a flow for a batch of IDs (max 700)
     * @param ids The full list of IDs to fetch
     */
    @JvmStatic
    fun <T> fetchAsFlow(
        fetch: (List<String>) -> Flow<List<T>>,
        ids: List<String>
    ): Flow<List<T>> {
        // An empty id list emits one empty list and never calls fetch.
        if (ids.isEmpty()) {
            return flowOf(emptyList())
        }

        val batches = ids.chunked(BATCH_SIZE)

        if (batches.size == 1) {
            // With a single batch, its emissions pass straight through, with only consecutive
            // duplicates dropped.
            return fetch(batches.first()).distinctUntilChanged()
        }

        // Each batch's items are tagged with its index so the merged stream can tell which batch a
        // result belongs to.
        return batches
            .mapIndexed { index, batch -> fetch(batch).map { items -> index to items } }
            .merge()
            // Keep the latest result of every batch, keyed by batch index
            .scan(emptyMap<Int, List<T>>()) { acc, (index, items) -> acc + (index to items) }
            // Emit only once every batch has delivered a result
            .filter { it.size == batches.size }
            .map { results -> results.entries.sortedBy { it.key }.flatMap { it.value } }
            .distinctUntilChanged()
    }

    /**
     * Fetches batches and returns a single Single that emits the merged list.
     */
    @JvmStatic
    fun <T> fetchZipped(
        fetch: (List<String>) -> Single<List<T>>,
        ids: List<String>
    ): Single<List<T>> {
        // Unlike the other methods, an empty id list still calls fetch, with an empty list.
        if (ids.isEmpty()) return fetch(emptyList())

        val batches = ids.chunked(BATCH_SIZE)
        val singles = batches.map { batch -> fetch(batch) }

        // Results arrive in the order of the singles list, so the combined list keeps batch order.
        return Single.zip(singles, { results: Array<Any> ->
            @Suppress("UNCHECKED_CAST")
            results.flatMap { it as List<T> }
        })
    }

    /**
     * Executes a side-effect action for each batch.
     */
    suspend fun <T> forEachBatch(
        ids: List<T>,
        action: suspend (List<T>) -> Unit
    ) {
        if (ids.isEmpty()) return
        // Batches run one after another; each action finishes before the next batch starts.
        ids.chunked(BATCH_SIZE).forEach { batch ->
            action(batch)
        }
    }

    /**
     * Maps items in batches and returns the combined list.
     *
     * @param ids The full list of items to process
     * @param emitEmpty If true, calls [transform] with empty list when [ids] is empty.
     * @param transform Function to transform a batch of items into a result list
     */
    suspend fun <T, R> mapBatches(
        ids: List<T>,
        emitEmpty: Boolean = false,
        transform: suspend (List<T>) -> List<R>
    ): List<R> {
        if (ids.isEmpty()) {
            return if (emitEmpty) transform(emptyList()) else emptyList()
        }

        val result = mutableListOf<R>()
        // Batches are transformed in order and appended, so the output keeps the input order.
        ids.chunked(BATCH_SIZE).forEach { batch ->
            result += transform(batch)
        }
        return result
    }

    /**
     * Maps items in batches and returns the combined list.
     *
     * Returns an empty list without calling [transform] if [ids] is empty.
     *
     * @param ids The full list of items to process
     * @param transform Function to transform a batch of items into a result list
     */
    @JvmStatic
    suspend fun <T, R> mapInBatches(
        ids: List<T>,
        transform: suspend (List<T>) -> List<R>
    ): List<R> = mapBatches(ids, emitEmpty = false, transform)

    /**
     * Same as [forEachBatch].
     */
    suspend fun <T> forEachBatchSafe(
        ids: List<T>,
        action: suspend (List<T>) -> Unit
    ) = forEachBatch(ids, action)
}
