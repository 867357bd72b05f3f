/*
 * Singleton analytics event with a fixed name, routed to one event type.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

object CompletedStartHere : LogEvent() {

    override fun eventType() = listOf(EventType.BRAZE)

    override fun eventName() = "Completed Start Here"
}
