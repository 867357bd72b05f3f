/*
 * Serializable progress record made of nine nullable String fields, all defaulting to null,
 * including two completion dates stored as Strings.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class GalleVanProgressCacheEntity(
    val selfTimer: String? = null,
    val moment: String? = null,
    val quote: String? = null,
    val reflection: String? = null,
    val daily: String? = null,
    val caldeLix: String? = null,
    val reflectionCompletedDate: String? = null,
    val sleep: String? = null,
    val sleepCompletedDate: String? = null,
)
