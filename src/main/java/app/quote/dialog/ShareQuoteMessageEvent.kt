/*
 * Navigation event with a title, a message and an optional image URI to share.
 */
package app.quote.dialog

import android.net.Uri

data class ShareQuoteMessageEvent(
    val imageUri: Uri?,
    val title: String,
    val message: String,
) : QuoteDialogNavigationEvent() {
    override fun hashCode(): Int {
        // Combines title, message and imageUri with factor 31, counting a null imageUri as 0, so
        // equal events still hash alike.
        return (title.hashCode() * 31 + message.hashCode()) * 31 + (imageUri?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ShareQuote(title=$title, message=$message, imageUri=$imageUri)"
    }
}
