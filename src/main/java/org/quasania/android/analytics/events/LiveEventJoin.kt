package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LiveEvent
import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.model.LiveEventModel

/*
####################################
#Event Join Spec
####################################
This event is fired when the user successfully joins a Live Event.

Event Name: Event Join
Properties
    --BASE LiveEventProperties PARAMETERS--
 */

data class LiveEventJoin(
    val liveEventModel: LiveEventModel,
) : LogEvent(),
    LiveEvent {

    override fun buildProperties(): Map<String, Any?> {
        val properties = mutableMapOf<String, Any?>()
        properties.putAll(baseEventProperties(liveEventModel))
        // speakers is always written, even when the value is null.
        properties["speakers"] = liveEventModel.speakers
        // Each optional timing field or source is added only when non-null, so absent keys mean
        // unknown rather than null.
        liveEventModel.joinSecondsLive?.let { properties["join_seconds_live"] = it }
        liveEventModel.joinSecondsStart?.let { properties["join_seconds_start"] = it }
        liveEventModel.source?.let { properties["source"] = it }
        // Deep link parameters go in last with putAll, so any key they share with the earlier
        // entries replaces that entry.
        liveEventModel.deepLinkParams?.let { properties.putAll(it) }
        return properties
    }

    override fun eventName(): String {
        return "Event Join"
    }
}
