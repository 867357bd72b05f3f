/*
 * Builds each Braze push notification with the library's default builder and puts it in a group
 * named after the push's unique id, or after the current time in milliseconds when the payload has
 * none.
 */
package app.notification.local

import android.app.Notification
import com.braze.IBrazeNotificationFactory
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationFactory

class BrazeNotificationCreator : IBrazeNotificationFactory {
    override fun createNotification(payload: BrazeNotificationPayload): Notification? {
        val uniqueId = payload.pushUniqueId ?: System.currentTimeMillis()
        val groupSummaryId: String = "braze_group_$uniqueId"
        val builder = BrazeNotificationFactory.populateNotificationBuilder(payload)
        // Returns null when no builder could be populated. Pushes that share a pushUniqueId join
        // one group: id 42 gives group braze_group_42.
        return builder?.setGroup(groupSummaryId)?.build()
    }
}
