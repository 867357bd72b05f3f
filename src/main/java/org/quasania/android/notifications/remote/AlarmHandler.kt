package org.quasania.android.notifications.remote

/**
 * The broadcasts RemoteNotificationService sends once a quote or moment push is recorded.
 */
object AlarmHandler {
    const val QUOTES_NOTIFICATION_RECEIVED_ACTION = "org.quasania.android.QUOTES_NOTIFICATION_RECEIVED"
    const val MOMENT_NOTIFICATION_RECEIVED_ACTION = "org.quasania.android.MOMENT_NOTIFICATION_RECEIVED"
}
