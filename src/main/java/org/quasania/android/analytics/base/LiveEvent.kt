/*
 * Lets live-event analytics events build their shared property map from a LiveEventModel by
 * delegating to LiveEventProperties, passing the event itself.
 */
package org.quasania.android.analytics.base

import org.quasania.android.analytics.model.LiveEventModel
import vg.LiveEventProperties

interface LiveEvent {
    fun baseEventProperties(liveEventViewItem: LiveEventModel): Map<String, String> =
        LiveEventProperties.baseProperties(this, liveEventViewItem)
}
