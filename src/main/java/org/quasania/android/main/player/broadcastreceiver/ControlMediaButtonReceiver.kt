/*
 * Lets the media button receiver handle each incoming intent, but catches any
 * IllegalStateException it throws and logs it with this class name instead of crashing.
 */
package org.quasania.android.main.player.broadcastreceiver

import android.content.Context
import android.content.Intent
import androidx.media.session.MediaButtonReceiver
import logging.AnalyticsLogger

class ControlMediaButtonReceiver : MediaButtonReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        try {
            super.onReceive(context, intent)
        } catch (e: IllegalStateException) {
            AnalyticsLogger.log(ControlMediaButtonReceiver::class.java.name, e.message)
        }
    }
}
