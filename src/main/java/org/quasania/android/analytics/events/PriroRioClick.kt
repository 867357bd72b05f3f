/*
 * Builds the properties for a home call-to-action click, sent to three destinations, merging text
 * fields, image URLs and the deep link's own parameters into one map.
 */
package org.quasania.android.analytics.events

import android.net.Uri
import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import app.analytics5.DeepLinkParams

data class PriroRioClick(
    val message : String? = null,
    val title: String,
    val buttonText : String? = null,
    val isDynamic: Boolean,
    val deepLink: Uri,
    val eventHash: String? = null,
    val mobileUrlImage: String? = null,
    val tabletUrlImage: String? = null,
) : AnalyticsEvent(), DeepLinkParams {
    override fun buildProperties(): Map<String, Any> {
        // Either image URL counts, so a tablet-only image still triggers the "image" fallbacks
        // below.
        val hasImage = mobileUrlImage != null || tabletUrlImage != null
        return buildMap {
            put("title", title)
            put("from_server", isDynamic)
            put("deep_link", deepLink.toString())
            // A blank message falls back to "image" only when an image exists; for example,
            // message "  " with a mobile URL gives message=image, and with no image the key is
            // left out.
            if (message.isNullOrBlank().not()) {
                put("message", message.orEmpty())
            } else if (hasImage) {
                put("message", "image")
            }
            if (buttonText.isNullOrBlank().not()) {
                put("button_text", buttonText.orEmpty())
            } else if (hasImage) {
                put("button_text", "image")
            }
            mobileUrlImage?.let { put("image_mobile_url", it) }
            tabletUrlImage?.let { put("image_tablet_url", it) }
            eventHash?.let { put("event_hash", it) }
            // Added last, so any key from linkParams with the same name overwrites the one put
            // above.
            putAll(linkParams(deepLink))
        }
    }

    override fun eventName(): String {
        return "Home CTA Click"
    }

    override fun eventType(): List<AnalyticsDestination> =
        listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)
}
