/*
 * One log entry with its level and creation time, emitted by Logger2.
 */
package app.logging2

import java.util.Date

data class LogMessage(
    val message: String,
    val type: LogLevel,
    val timestamp: Date
)
