/*
 * Serializable notification payload with id, channel, type and scheduled time in epoch seconds, 0
 * by default.
 */
package org.quasania.android.notifications.local.scheduler

import app.notifications.ChannelData
import kotlinx.serialization.Serializable

@Serializable
data class NotificationData(
    val id: String,
    val channelData: ChannelData,
    val type: Type,
    val scheduledEpochSecond: Long = 0,
) {
    @Serializable
    enum class Type { Reminder }
}
