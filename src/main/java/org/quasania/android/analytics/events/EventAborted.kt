/*
 * Analytics event logged as "Event Aborted". Its only properties are the retreat base map built
 * from its name and event hash, with nothing added on top.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent
import org.quasania.android.analytics.model.RetreatEventModel
import vg.RetreatEventProperties

/**
 * Event name	Event Aborted
 * */
data class EventAborted(
    val name: String,
    val eventHash: String,
) : LogEvent(), RetreatEvent {

    /**
     * Same delegation as the interface default, with this event passed as the first argument.
     */
    override fun baseRetreatProperties(name: String, eventHash: String): Map<String, Any> =
        RetreatEventProperties.baseProperties(this, name, eventHash)

    override fun baseRetreatProperties(retreatEventModel: RetreatEventModel): Map<String, Any> =
        RetreatEventProperties.modelProperties(this, retreatEventModel)

    override fun eventName(): String = "Event Aborted"

    /**
     * Only the name-and-hash overload feeds the logged properties. The model overload is not
     * called here.
     */
    override fun buildProperties(): Map<String, Any> = baseRetreatProperties(name, eventHash)
}
