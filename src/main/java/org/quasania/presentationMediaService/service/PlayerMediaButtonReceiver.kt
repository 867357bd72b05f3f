/*
 * Handles media button broadcasts for the media3 session service, but never lets them start it in
 * the foreground; a refused foreground start is only logged at debug level with the intent extras
 * and stack trace.
 */
package org.quasania.presentationMediaService.service

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent

import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaButtonReceiver
import app.log.Logger2 as AppLog

@UnstableApi
internal class PlayerMediaButtonReceiver : MediaButtonReceiver() {

    override fun onForegroundServiceStartNotAllowedException(
        intent: Intent,
        e: ForegroundServiceStartNotAllowedException
    ) {
        AppLog.debug("onForegroundServiceStartNotAllowedException extras ${intent.extras}, error ${e.stackTraceToString()}")
    }

    /**
     * Logs the extras and always returns false, so a media button press alone never starts the
     * service.
     */
    override fun shouldStartForegroundService(context: Context, intent: Intent): Boolean {
        AppLog.info("shouldStartForegroundService ${intent.extras}")
        return false
    }
}
