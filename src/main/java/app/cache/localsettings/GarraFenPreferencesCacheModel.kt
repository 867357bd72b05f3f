/*
 * Defines the cache model of two string lists, an optional index and progress, and an optional
 * expiry Instant.
 */
package app.cache.localsettings

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable(with = GarraFenPreferencesCacheModelSerialization::class)
data class GarraFenPreferencesCacheModel(
    val disabledTeachers: List<String>,
    val enabledSections: List<String>,
    val index: Int?,
    val progress: Long?,
    val expiryDate: Instant?
)
