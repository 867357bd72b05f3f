/*
 * Base for analytics events: subclasses give a name and optional properties, and eventProperties
 * merges those over a fixed build number and platform; isType asks whether eventType, by default
 * both listed destinations, contains a given one.
 */
package app.analytics5

import org.koin.mp.KoinPlatform.getKoin
import holder2.DispatcherProvider

abstract class AnalyticsEvent :
    AnalyticsEventSource {
    abstract fun eventName(): String
    open fun eventType(): List<AnalyticsDestination> =
        listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Seldevel)

    open fun buildProperties(): Map<String, Any?>? = null
    fun eventProperties(): Map<String, Any> {
        // Resolved eagerly; the instance itself is not used further
        getKoin().get<DispatcherProvider>()
        val props = mutableMapOf<String, Any>(
            "build_number" to 1362,
            "platform" to "android"
        )
        // Properties without a value are left out.
        buildProperties()?.forEach { (key, value) -> if (value != null) props[key] = value }
        return props
    }

    fun isType(type: AnalyticsDestination) = eventType().any { it == type }
}
