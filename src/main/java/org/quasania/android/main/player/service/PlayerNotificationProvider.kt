package org.quasania.android.main.player.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.log.Logger2
import org.quasania.android.R

/**
 * The player service's own notification, shown when the media session's notification may not be
 * started in the foreground: it opens the app through the session activity's intent.
 */
class PlayerNotificationProvider(private val context: Context) {
    fun createNotification(contentIntent: PendingIntent?): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.player_notification_channel),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_button_player_play)
            .setContentTitle(context.getString(R.string.player_notification_title))
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "player"
        const val NOTIFICATION_ID = 1001
    }
}

/** Puts the service in the foreground with the notification; a refusal is logged, not thrown. */
fun startForegroundIfSafe(service: Service, notification: Notification) {
    try {
        ServiceCompat.startForeground(
            service,
            PlayerNotificationProvider.NOTIFICATION_ID,
            notification,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK else 0
        )
    } catch (e: Exception) {
        Logger2.error("Couldn't start the player in the foreground", e)
    }
}
