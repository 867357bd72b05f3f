/*
 * Builds the options object returned by getCastOptions. It assembles one result from an empty
 * namespace list, fresh launch options, an empty entry list, media options naming the
 * MediaIntentReceiver class, and fixed flags. The settings module is resolved lazily through Koin.
 * No extra session providers are contributed.
 */
package org.quasania.presentationMediaService.cast

import A3.i
import B3.b
import B3.d
import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import appsettings.SettingsModule
import com.google.android.gms.internal.cast.f
import com.google.android.gms.internal.measurement.t1_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class WUCastOptionsProvider : d, KoinComponent {
    /**
     * Resolved on first access through Koin, so a missing Koin definition fails only when the
     * property is read.
     */
    private val settings: SettingsModule by inject()

    @OptIn(UnstableApi::class)
    override fun getCastOptions(context: Context): b {
        // supportedNamespaces and emptyEntries are never filled before they are passed into the
        // result.
        val supportedNamespaces = ArrayList<String>()
        val launchOptions = i()
        val emptyEntries = ArrayList<String>()
        settings

        // Notification options are built here but not attached to the media options below.
        C3.f(
            C3.f.I,
            C3.f.J,
            10000L,
            null,
            t1_2.s("smallIconDrawableResId"),
            t1_2.s("stopLiveStreamDrawableResId"),
            t1_2.s("pauseDrawableResId"),
            t1_2.s("playDrawableResId"),
            t1_2.s("skipNextDrawableResId"),
            t1_2.s("skipPrevDrawableResId"),
            t1_2.s("forwardDrawableResId"),
            t1_2.s("forward10DrawableResId"),
            t1_2.s("forward30DrawableResId"),
            t1_2.s("rewindDrawableResId"),
            t1_2.s("rewind10DrawableResId"),
            t1_2.s("rewind30DrawableResId"),
            t1_2.s("disconnectDrawableResId"),
            t1_2.s("notificationImageSizeDimenResId"),
            t1_2.s("castingToDeviceStringResId"),
            t1_2.s("stopLiveStreamStringResId"),
            t1_2.s("pauseStringResId"),
            t1_2.s("playStringResId"),
            t1_2.s("skipNextStringResId"),
            t1_2.s("skipPrevStringResId"),
            t1_2.s("forwardStringResId"),
            t1_2.s("forward10StringResId"),
            t1_2.s("forward30StringResId"),
            t1_2.s("rewindStringResId"),
            t1_2.s("rewind10StringResId"),
            t1_2.s("rewind30StringResId"),
            t1_2.s("disconnectStringResId"),
            null,
            false,
            false,
        )

        // Only the receiver class name is set, as a fully qualified string; the remaining
        // arguments are null or false.
        val mediaOptions =
            C3.a_2(
                "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                null,
                null,
                null,
                false,
                false,
            )

        // Throws before any result is built when b.s is null, so callers get a
        // NullPointerException instead of options.
        if (b.s == null) {
            throw NullPointerException("use Optional.orNull() instead of Optional.or(null)")
        }

        return b(
            "CAST_RECEIVER_APP_ID",
            supportedNamespaces,
            true,
            launchOptions,
            true,
            mediaOptions,
            true,
            0.05000000074505806,
            false,
            false,
            false,
            emptyEntries,
            true,
            false,
            b.q,
            b.r,
        )
    }

    /**
     * A new empty list is returned on each call, so no additional session providers are registered
     * and the caller may change the list freely.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<f> {
        return mutableListOf()
    }
}
