/*
 * Gives retreat analytics events two default ways to build base properties, from a name and hash
 * or from a whole model. Both delegate to RetreatEventProperties with the event itself. It also
 * maps a live meeting's status to the state string that is reported.
 */
package org.quasania.android.analytics.base

import gu.RetreatLiveMeetingDetailsViewItem
import gu.RetreatLiveMeetingStatus
import org.quasania.android.analytics.model.RetreatEventModel
import vg.RetreatEventProperties

interface RetreatEvent {
    fun baseRetreatProperties(name: String, eventHash: String): Map<String, Any> =
        RetreatEventProperties.baseProperties(this, name, eventHash)

    fun baseRetreatProperties(retreatEventModel: RetreatEventModel): Map<String, Any> =
        RetreatEventProperties.modelProperties(this, retreatEventModel)

    enum class RetreatLiveMeetingCurrentState(val state: String) {
        EARLY("early"),
        AVAILABLE("available"),
        LATE("late");

        companion object {
            /**
             * LOCKED reports early and FINISHED reports late. Every other status, including any
             * value added to the enum later, falls to available.
             */
            fun fromLiveMeeting(retreatLiveMeetingDetailsViewItem: RetreatLiveMeetingDetailsViewItem): RetreatLiveMeetingCurrentState = when (retreatLiveMeetingDetailsViewItem.status) {
                RetreatLiveMeetingStatus.LOCKED -> EARLY
                RetreatLiveMeetingStatus.FINISHED -> LATE
                else -> AVAILABLE
            }
        }
    }
}
