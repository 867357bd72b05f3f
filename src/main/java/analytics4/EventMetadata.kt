/*
 * Holds an event's session id, timestamp and extra custom string keys.
 */
package analytics4

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, String>
)
