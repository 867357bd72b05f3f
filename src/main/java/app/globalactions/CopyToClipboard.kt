/*
 * Session event holding a label and text; its string form uses the name
 * CopyToClipboardGlobalDestination.
 */
package app.globalactions

import app.screen.SessionEvent

data class CopyToClipboard(
    val label: String,
    val text: String,
) : SessionEvent {
    override fun toString(): String =
        "CopyToClipboardGlobalDestination(label=$label, text=$text)"
}
