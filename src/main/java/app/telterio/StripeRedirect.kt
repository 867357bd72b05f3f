/*
 * Event that PaywallCallbacks sends when a Uri matches a handled redirect prefix.
 */
package app.telterio

import android.net.Uri

data class StripeRedirect(
        val uri: Uri,
    ) : TelteRioEvent()
