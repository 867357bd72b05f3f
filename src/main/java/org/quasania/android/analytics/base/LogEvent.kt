/*
 * Base class for analytics events: subclasses give a name and, optionally, destination types and
 * extra properties, and eventProperties merges those extra properties over fixed build and
 * platform defaults.
 */
package org.quasania.android.analytics.base


abstract class LogEvent : IsEnabledPropertyEvent {

    abstract fun eventName(): String

    /**
     * Defaults to Amplitude alone; isType checks whether a type is in this list.
     */
    open fun eventType(): List<EventType> {
        return listOf(EventType.AMPLITUDE)
    }

    /**
     * Event specific properties, merged into the defaults by [eventProperties].
     */
    open fun buildProperties(): Map<String, Any?>? = null

    final override fun isEnabledProperty(enabled: Boolean): String {
        return if (enabled) "enabled" else "disabled"
    }

    fun isType(type: EventType): Boolean {
        return eventType().contains(type)
    }

    fun eventProperties(): MutableMap<String, Any> {
        val defaultProperties = mutableMapOf<String, Any>(
            "build_number" to 796,
            "platform" to "android"
        )

        // Null values are dropped, and an event key equal to a default key replaces the default
        // value.
        buildProperties()?.forEach { (key, value) ->
            if (value != null) defaultProperties[key] = value
        }

        return defaultProperties
    }

    enum class EventType {
        AMPLITUDE,
        BRAZE
    }
}
