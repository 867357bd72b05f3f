/*
 * Serializable notification data in which every field has a non-null default: empty strings, an
 * empty list and a startDate of zero.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationDetailsCacheEntity(
    val title: String = "",
    val body: String = "",
    val startDate: Long = 0,
    val repeatInterval: List<String> = listOf(),
    val deepLink: String = ""
)
