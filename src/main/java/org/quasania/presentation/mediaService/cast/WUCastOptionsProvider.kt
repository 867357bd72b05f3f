/*
 * Supplies cast options to the OptionsProvider contract. getCastOptions first touches the lazily
 * resolved AnalyticsProvider, then builds notification settings from UiHelpers resource lookups.
 * It throws if ComplexData.DEFAULT_FALLBACK is null; otherwise it returns a ComplexData made of
 * fixed values and ComplexData defaults. getAdditionalSessionProviders contributes no session
 * providers.
 */
package org.quasania.presentation.mediaService.cast

import analytics.AnalyticsProvider
import android.content.Context
import cast.support.ComplexData
import cast.support.OptionsProvider
import castmedia.ConnectionConfig
import castmedia.LargeConfig
import com.google.android.gms.internal.cast.SessionProvider
import app.activity.ScopedComponent
import app.core.ParcelItem
import app.task2.UiHelpers

class WUCastOptionsProvider : OptionsProvider, ScopedComponent {
    /**
     * Resolved through get() on first access. SYNCHRONIZED makes concurrent first calls run the
     * initializer only once.
     */
    private val analyticsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsProvider>() }

    override fun getCastOptions(context: Context): ComplexData {
        // The first access to analyticsProvider, so the get() resolution happens on the first
        // getCastOptions call.
        analyticsProvider.getDevelopmentReceiverApplicationId();

        // Default notification options; they are not passed on to the media options
        LargeConfig(
            LargeConfig.DEFAULT_ACTIONS,
            LargeConfig.DEFAULT_COMPAT_ACTION_INDICES,
            10000L,
            null,
            UiHelpers.getResourceIdByName("smallIconDrawableResId"),
            UiHelpers.getResourceIdByName("stopLiveStreamDrawableResId"),
            UiHelpers.getResourceIdByName("pauseDrawableResId"),
            UiHelpers.getResourceIdByName("playDrawableResId"),
            UiHelpers.getResourceIdByName("skipNextDrawableResId"),
            UiHelpers.getResourceIdByName("skipPrevDrawableResId"),
            UiHelpers.getResourceIdByName("forwardDrawableResId"),
            UiHelpers.getResourceIdByName("forward10DrawableResId"),
            UiHelpers.getResourceIdByName("forward30DrawableResId"),
            UiHelpers.getResourceIdByName("rewindDrawableResId"),
            UiHelpers.getResourceIdByName("rewind10DrawableResId"),
            UiHelpers.getResourceIdByName("rewind30DrawableResId"),
            UiHelpers.getResourceIdByName("disconnectDrawableResId"),
            UiHelpers.getResourceIdByName("notificationImageSizeDimenResId"),
            UiHelpers.getResourceIdByName("castingToDeviceStringResId"),
            UiHelpers.getResourceIdByName("stopLiveStreamStringResId"),
            UiHelpers.getResourceIdByName("pauseStringResId"),
            UiHelpers.getResourceIdByName("playStringResId"),
            UiHelpers.getResourceIdByName("skipNextStringResId"),
            UiHelpers.getResourceIdByName("skipPrevStringResId"),
            UiHelpers.getResourceIdByName("forwardStringResId"),
            UiHelpers.getResourceIdByName("forward10StringResId"),
            UiHelpers.getResourceIdByName("forward30StringResId"),
            UiHelpers.getResourceIdByName("rewindStringResId"),
            UiHelpers.getResourceIdByName("rewind10StringResId"),
            UiHelpers.getResourceIdByName("rewind30StringResId"),
            UiHelpers.getResourceIdByName("disconnectStringResId"),
            null,
            false,
            false
        )

        // Checked before any options are built. If DEFAULT_FALLBACK is null, the method throws
        // NullPointerException with this message and returns nothing.
        if (ComplexData.DEFAULT_FALLBACK == null) {
            throw NullPointerException("use Optional.orNull() instead of Optional.or(null)")
        }

        // Every argument is a literal, a fresh empty collection or a ComplexData default, so the
        // options never vary with the Context argument. The media receiver is named by its fully
        // qualified class name string. 0.05000000074505806 is the float 0.05f widened to double.
        return ComplexData(
            "CAST_APP_ID",
            ArrayList(),
            true,
            ParcelItem(),
            true,
            ConnectionConfig(
                "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                null,
                null,
                null,
                false,
                false
            ),
            true,
            0.05000000074505806,
            false,
            false,
            false,
            ArrayList(),
            true,
            false,
            ComplexData.DEFAULT_IS_URL_IN_MEDIA_ONLY,
            ComplexData.DEFAULT_TARGET_ACTIVITY,
            false,
            false
        )
    }

    /**
     * Returns a new empty list on every call and ignores the Context, so no additional session
     * providers are offered.
     */
    override fun getAdditionalSessionProviders(p0: Context): List<SessionProvider> {
        return ArrayList()
    }
}
