/*
 * Builds the property map for a CTA dismiss event. Title, the from_server flag and the deep link
 * are always set. Message and button text are set when non-blank, or set to "image" when either
 * image URL exists. Image URLs and the hash follow when present, then the deep link's own
 * parameters. The event targets three destinations.
 */
package org.quasania.android.analytics.events

import android.net.Uri
import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import app.analytics5.DeepLinkParams

/**
 * Analytics event for dismissing a home CTA, sent to Amplitude, Braze and Seldevel.
 */
data class PriroRioDismiss(
    val message: String? = null,
    val title: String,
    val buttonText: String? = null,
    val isDynamic: Boolean,
    val deepLink: Uri,
    val eventHash: String? = null,
    val mobileUrlImage: String? = null,
    val tabletUrlImage: String? = null,
) : AnalyticsEvent(), DeepLinkParams {

    override fun eventName(): String = "Home CTA Dismiss"

    override fun buildProperties(): Map<String, Any> {
        val retVal: MutableMap<String, Any> = mutableMapOf(
            "title" to title,
            "from_server" to isDynamic,
            "deep_link" to deepLink.toString(),
        )
        // Image-only CTAs report "image" in place of missing text
        val showImage = (mobileUrlImage != null || tabletUrlImage != null)

        // Blank text counts as missing: message "  " with only tabletUrlImage set reports "image",
        // and with no images the key is left out.
        if (message.isNullOrBlank().not()) {
            retVal["message"] = message!!
        } else if (showImage) {
            retVal["message"] = "image"
        }

        if (buttonText.isNullOrBlank().not()) {
            retVal["button_text"] = buttonText!!
        } else if (showImage) {
            retVal["button_text"] = "image"
        }

        // Null values are skipped rather than stored, because the map only accepts non-null
        // values.
        if (mobileUrlImage != null) {
            retVal["image_mobile_url"] = mobileUrlImage
        }

        if (tabletUrlImage != null) {
            retVal["image_tablet_url"] = tabletUrlImage
        }

        if (eventHash != null) {
            retVal["event_hash"] = eventHash
        }

        // This runs last, so any key from linkParams overwrites an earlier entry with the same
        // name.
        retVal.putAll(linkParams(deepLink))

        return retVal
    }

    override fun eventType(): List<AnalyticsDestination> = listOf(
        AnalyticsDestination.Amplitude,
        AnalyticsDestination.Braze,
        AnalyticsDestination.Seldevel
    )
}
