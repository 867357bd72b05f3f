/*
 * Holds four optional, mutable timestamps beside one shared concurrent map keyed by instances.
 */
package app.metrics

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

data class SdkMetrics(
    var trackedAt: Date? = null,
    var requestedAt: Date? = null,
    var respondedAt: Date? = null,
    var renderStartAt: Date? = null
) {
    companion object {
        /**
         * Exposed to Java as a plain static field.
         */
        @JvmField
        val cache: ConcurrentHashMap<SdkMetrics, Any> = ConcurrentHashMap()
    }
}
