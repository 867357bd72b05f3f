package intents

import android.app.Notification
import android.content.Intent
import androidx.core.content.IntentCompat
import app.log.Logger2
import kotlinx.serialization.json.Json
import org.quasania.android.notifications.local.scheduler.NotificationData

/**
 * Reads back what AlarmNotificationScheduler put in a reminder's intent: the JSON NotificationData
 * under "NotificationChannelKey" and the built Notification under "NotificationKey". Null when
 * either is missing or the data doesn't decode.
 */
fun decodePendingNotification(intent: Intent): Pair<NotificationData, Notification>? {
    val stringExtra = intent.getStringExtra("NotificationChannelKey") ?: return null
    val data = runCatching { Json.decodeFromString(NotificationData.serializer(), stringExtra) }
        .onFailure { Logger2.debug("Failed to decode JSON to " + NotificationData::class.simpleName, it) }
        .getOrNull() ?: return null
    val notification = IntentCompat.getParcelableExtra(intent, "NotificationKey", Notification::class.java)
        ?: return null
    return Pair(data, notification)
}
