/*
 * Session event wrapping a deeplink Uri; source defaults to OTHER and fallbackToWeb to false, so
 * only url must be given.
 */
package app.globalactions

import android.net.Uri

import app.screen.SessionEvent
import app.source.DeeplinkSource

data class Deeplink(
    val url: Uri,
    val source: DeeplinkSource = DeeplinkSource.OTHER,
    val fallbackToWeb: Boolean = false,
) : SessionEvent {
    override fun toString(): String =
        "DeeplinkGlobalDestination(url=$url, source=$source, fallbackToWeb=$fallbackToWeb)"
}
