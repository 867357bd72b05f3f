/*
 * Serializable preferences holding two String lists that default to empty and three nullable
 * numbers that default to null.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class GarraFenPreferencesCacheEntity(
    val disabledTeachers: List<String> = emptyList(),
    val enabledSections: List<String> = emptyList(),
    val index: Int? = null,
    val progress: Long? = null,
    val expiryDate: Long? = null,
)
