package app.content4

import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource

/** Reports a guest pass share: its token (null for a plain invite link), where its sheet was opened from and how it went. */
interface ShareTracker {
    fun trackShare(id: String?, source: ShareGuestPassSource, method: QrCodeType)
}
