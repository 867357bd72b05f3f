/*
 * AppDestination for sharing an image Uri together with a deep link and a non-null title; all
 * three must match for equality.
 */
package app.globalactions

import android.net.Uri

class ShareContentWithImage(
    val imageUri: Uri,
    val deepLink: String,
    val title: String,
) : AppDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareContentWithImage) return false

        // Fields are compared and hashed in deepLink, imageUri, title order rather than
        // declaration order; which instances are equal stays the same.
        if (deepLink != other.deepLink) return false
        if (imageUri != other.imageUri) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deepLink.hashCode()
        result = 31 * result + imageUri.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareContentWithImage(deepLink=$deepLink, imageUri=$imageUri, title=$title)"
    }
}
