/*
 * Pairs two optional notification ids, a quote one and a moment one, with value equality over
 * both.
 */
package notification

class PushNotificationIds(
    @JvmField val quoteNotificationId: Int?,
    @JvmField val momentNotificationId: Int?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PushNotificationIds) {
            return false
        }
        // Int? values compare by value, and two nulls count as equal.
        if (quoteNotificationId != other.quoteNotificationId) {
            return false
        }
        if (momentNotificationId != other.momentNotificationId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val quoteId = quoteNotificationId
        // A null id counts as 0, and the quote id is weighted by 31, so (null, 5) hashes to 5
        // while (5, null) hashes to 155.
        val hash = (quoteId?.hashCode() ?: 0) * 31
        val momentId = momentNotificationId
        return hash + (momentId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PushNotificationIdsDataModel(quoteNotificationId=" + quoteNotificationId +
            ", momentNotificationId=" + momentNotificationId + ")"
    }
}
