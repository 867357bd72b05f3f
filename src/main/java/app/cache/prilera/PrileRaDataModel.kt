/*
 * Plain data record of parent id, id, last-played instant and hide flag.
 */
package app.cache.prilera

import kotlinx.datetime.Instant

data class PrileRaDataModel(
        val parentId: String,
        val id: String,
        val lastPlayedAt: Instant,
        val hideFromUpNext: Boolean
)
