package dndmanager

import android.app.NotificationManager
import android.content.Context

/** The device's do not disturb access: whether the app may change the notification policy. */
class DontDisturbManager(private val context: Context) {
    fun isEnabled(): Boolean = context.getSystemService(NotificationManager::class.java)?.isNotificationPolicyAccessGranted == true
}
