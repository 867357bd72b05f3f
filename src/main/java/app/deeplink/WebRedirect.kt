/*
 * A DeepLinkMarker that carries only the browserUri value.
 */
package app.deeplink

import android.net.Uri

data class WebRedirect(val browserUri: Uri) : DeepLinkMarker
