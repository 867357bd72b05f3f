/*
 * Turns a share action into a ShareApp analytics event. The guest-pass source and the QR code type
 * are each mapped onto the analytics enums, and the finished event goes to the analytics manager
 * for asynchronous logging. The id is passed through as given, null included.
 */
package app.feed.items

import app.content4.QrCodeType
import app.content4.ShareTracker
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.ShareAppSource
import org.quasania.android.analytics.events.ShareApp
import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource

class ShareAppTracker(
    private val analyticsManager: AnalyticsManager
) : ShareTracker {
    override fun trackShare(id: String?, source: ShareGuestPassSource, method: QrCodeType) {
        ShareApp(
            id, when (source) {
                // ShareCard and ShareWidget both report as ShareWidget, and SharePassCta and
                // PriroRio both report as PriroRio, so analytics cannot tell the two members of
                // either pair apart.
                ShareGuestPassSource.ShareCard -> ShareAppSource.ShareWidget
                ShareGuestPassSource.DeepLink -> ShareAppSource.DeepLink
                ShareGuestPassSource.Menu -> ShareAppSource.Menu
                ShareGuestPassSource.SharePassCta -> ShareAppSource.PriroRio
                ShareGuestPassSource.ShareWidget -> ShareAppSource.ShareWidget
                ShareGuestPassSource.PriroRio -> ShareAppSource.PriroRio
            },
            when (method) {
                QrCodeType.Code -> ShareApp.Method.QrCode
                QrCodeType.Link -> ShareApp.Method.CopyLink
                QrCodeType.Native -> ShareApp.Method.ShareButton
            }
        ).apply {
            analyticsManager.logEventAsynchronously(this)
        }
    }
}
