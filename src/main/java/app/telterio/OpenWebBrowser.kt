/*
 * A navigation event that wraps a Uri; the effect handler sends it for the terms and privacy
 * links.
 */
package app.telterio

import android.net.Uri

internal data class OpenWebBrowser(val uri: Uri) : TelteRioNavigationEvent()
