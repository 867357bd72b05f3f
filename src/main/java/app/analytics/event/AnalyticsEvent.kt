/*
 * Immutable record of one analytics event: a type plus four optional property maps for the event,
 * user, groups and group properties.
 */
package app.analytics.event

data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?,
    val groups: Map<String, Any?>?,
    val groupProperties: Map<String, Any?>?
) {
    /**
     * The output is labelled "Event" rather than the class name.
     */
    override fun toString() =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
}
