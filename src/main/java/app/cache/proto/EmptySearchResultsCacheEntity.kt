/*
 * Holds a cached search result together with its filters and its per-filter result lists, as a
 * serializable data class in which every field has a default.
 */
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EmptySearchResultsCacheEntity(
    val result: SearchResult = SearchResult(),
    val allFilters: List<SearchFilterEntityCache> = emptyList(),
    val filteredResultsMapped: Map<SearchFilterEntityCache, List<SearchContentItemEntityCache>> = emptyMap(),
) {
    // Used when decoding: bits of seen mark the fields that were present, the others keep their defaults.
    constructor(
        seen: Int,
        result: SearchResult?,
        allFilters: List<SearchFilterEntityCache>?,
        filteredResultsMapped: Map<SearchFilterEntityCache, List<SearchContentItemEntityCache>>?,
    ) : this(
        if ((seen and 1) == 0) SearchResult() else result!!,
        if ((seen and 2) == 0) emptyList() else allFilters!!,
        if ((seen and 4) == 0) emptyMap() else filteredResultsMapped!!,
    )

    companion object {
        // Indexed by element position: slot 0, for result, stays null, while slots 1 and 2 hold
        // lazily created serializers for allFilters and filteredResultsMapped.
        val serializers: kotlin.Array<kotlin.Lazy<KSerializer<*>>?> = arrayOfNulls<kotlin.Lazy<KSerializer<*>>>(3).apply {
            // PUBLICATION lets threads that race on first access run the factory without locking;
            // every thread then sees the first value stored.
            val lazyMode = LazyThreadSafetyMode.PUBLICATION
            set(0, null)
            set(1, lazy(lazyMode, SerializerFactory2(5)))
            set(2, lazy(lazyMode, SerializerFactory2(6)))
        }
    }
}
