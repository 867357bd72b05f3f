/*
 * Immutable view item holding the renew screen's four texts and the send-enabled flag, with value
 * equality written out by hand.
 */
package app.ui.renew

internal class RenewSubscriptionViewItem(val title: String, val body: String, val subheadline: String, val sendButtonText: String, val isSendEnabled: Boolean) {
    /**
     * Two items are equal when all five fields match. Strings are compared with ==, which checks
     * content, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RenewSubscriptionViewItem) {
            return false
        }
        val otherTyped: RenewSubscriptionViewItem = other
        if (title != otherTyped.title) {
            return false
        }
        if (body != otherTyped.body) {
            return false
        }
        if (subheadline != otherTyped.subheadline) {
            return false
        }
        // The flag is compared before the button text here, the same order used by hashCode and
        // toString.
        return (isSendEnabled == otherTyped.isSendEnabled) && (sendButtonText == otherTyped.sendButtonText)
    }

    /**
     * Combines the fields with a multiplier of 31 in the same order equals checks them, so equal
     * items get equal hashes.
     */
    override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + subheadline.hashCode()
        result = 31 * result + isSendEnabled.hashCode()
        return 31 * result + sendButtonText.hashCode()
    }

    /**
     * Prints isSendEnabled before sendButtonText, which differs from the constructor's parameter
     * order.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("RenewSubscriptionViewItem(")
        sb.append("title=")
        sb.append(title)
        sb.append(", ")
        sb.append("body=")
        sb.append(body)
        sb.append(", ")
        sb.append("subheadline=")
        sb.append(subheadline)
        sb.append(", ")
        sb.append("isSendEnabled=")
        sb.append(isSendEnabled)
        sb.append(", ")
        sb.append("sendButtonText=")
        sb.append(sendButtonText)
        sb.append(")")
        return sb.toString()
    }
}
