/*
 * Builds the tracking payload for an interrupted live event from the shared live-event base
 * properties and an optional interrupt duration.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LiveEvent
import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.model.LiveEventModel

/*
####################################
#Event Interrupted Spec
####################################
Event Name: Event Interrupted
Properties
    interrupt_seconds - only added when known.
--BASE LiveEventProperties PARAMETERS--
 */

data class EventInterrupted(
    val model: LiveEventModel,
) : LogEvent(),
    LiveEvent {

    override fun buildProperties(): Map<String, Any?> {
        val properties = mutableMapOf<String, Any?>()
        // Base entries go in first, so interrupt_seconds added next overrides any base key of that
        // name.
        properties.putAll(baseEventProperties(model))
        // A null interruptSeconds omits the key instead of storing null.
        model.interruptSeconds?.let { properties["interrupt_seconds"] = it }
        return properties
    }

    override fun eventName(): String {
        return "Event Interrupted"
    }
}
