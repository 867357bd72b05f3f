/*
 * Builds the Cast configuration, which names a single receiver application, turns off the Cast
 * notification and Cast media session, and adds no extra session providers. Ending a session also
 * stops the receiver application.
 */
package org.quasania.android.main.player.cast

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions

class WUCastOptionsProvider : OptionsProvider {
    @OptIn(UnstableApi::class)
    override fun getCastOptions(context: Context): CastOptions {
        // A null notification options value and a disabled media session mean the Cast framework
        // provides neither during playback.
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(null)
            .setMediaSessionEnabled(false)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId("CAST_RECEIVER_APP_ID")
            .setCastMediaOptions(mediaOptions)
            .setStopReceiverApplicationWhenEndingSession(true)
            .build()
    }

    override fun getAdditionalSessionProviders(p0: Context): MutableList<SessionProvider> {
        return ArrayList()
    }
}
