/*
 * Serializable repeat option that pairs a name with a selection flag; both fields have defaults.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class ReminderRepeatOptionCacheEntity(
    val name: String = "",
    val isSelected: Boolean = false
)
