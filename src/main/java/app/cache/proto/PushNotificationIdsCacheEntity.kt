/*
 * Holds two optional notification ids, both null unless set.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationIdsCacheEntity(
    val quoteNotificationId: Int? = null,
    val momentNotificationId: Int? = null
) {
    companion object
}
