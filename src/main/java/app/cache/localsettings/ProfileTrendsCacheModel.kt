/*
 * Defines a cache model of a nullable String and a nullable Int count.
 */
package app.cache.localsettings

import kotlinx.serialization.Serializable

@Serializable(with = ProfileTrendsCacheModelSerialization::class)
data class ProfileTrendsCacheModel(
    val lastVisitedAt: String?,
    val visitDayCount: Int?
)
