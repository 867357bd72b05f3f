/*
 * Describes a share-app event whose type comes from the token: any non-null token gives "30 Days",
 * null gives "regular". That type feeds both the event name and the "type" property. The
 * share-event map carries only the spaced source, and the user-attribute map always flags
 * share_free_month.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ExtraPropertiesProvider
import org.quasania.android.analytics.base.ShareEvent as ShareEventLog
import app.analytics5.AnalyticsEventFlag as UserAttribute
import org.quasania.android.analytics.ShareAppSource
import presentation.toSpacedWords

@Suppress("ConstructorParameterNaming")
data class ShareApp(
    val token: String?,
    val source: ShareAppSource,
    val method: Method,
) : AnalyticsEvent(), ShareEventLog, ExtraPropertiesProvider {

    override fun eventName(): String {
        return "Share App ${type().toSpacedWords()}"
    }

    override fun buildProperties(): MutableMap<String, String> {
        val result = mutableMapOf(
            "type" to type(),
            "source" to source.value,
            "method" to method.value,
        )

        // The token key is added only when a token exists, so a regular share sends just type,
        // source and method.
        token?.let { token ->
            result["token"] = token
        }

        return result
    }

    override fun userAttributes(): Map<String, UserAttribute> {
        return mapOf("share_free_month" to UserAttribute())
    }

    private fun type(): String {
        return if (token != null) "30 Days" else "regular"
    }

    override fun shareEventProperties(): Map<String, String> {
        return mapOf("source" to source.value.toSpacedWords())
    }

    /**
     * Each constant's value is what buildProperties sends as "method".
     */
    enum class Method(val value: String) {
        QrCode("qr_code"),
        CopyLink("copy_link"),
        ShareButton("share_button")
    }
}
