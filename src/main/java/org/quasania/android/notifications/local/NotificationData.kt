/*
 * Pairs a notification id with its channel data and notification type.
 */
package org.quasania.android.notifications.local

import channel.NotificationChannelData
import notification.NotificationType

data class NotificationData(
  val id: String,
  val channelData: NotificationChannelData,
  val type: NotificationType
)
