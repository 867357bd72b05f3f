/*
 * Holds TrendsWeeklyEntryCacheEntity values in one list, which is empty when the payload omits it.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class TrendsWeeklyEntriesCacheEntity(
    val entries: List<TrendsWeeklyEntryCacheEntity> = emptyList(),
)
