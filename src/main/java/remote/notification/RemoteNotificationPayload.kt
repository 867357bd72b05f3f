/*
 * Pairs a notification type with its data in one serializable envelope.
 */
package remote.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding requires both keys.
 */
@Serializable
@SerialName("org.cyretor.presentation.remoteNotificationManager.model.RemoteNotificationPayload")
data class RemoteNotificationPayload(
    val type: RemoteNotificationType,
    // Serialized under the "object" key
    @SerialName("object")
    val payload: RemoteNotificationObject
)
