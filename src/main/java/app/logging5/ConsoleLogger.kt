package app.logging5

import callback.LogLevel
import callback.StringCallback

/**
 * Mutable at runtime; each call to log reads the current value, so a change applies to later
 * messages immediately.
 */
object ConsoleLogger : StringCallback {

    var level: LogLevel = LogLevel.INFO

    override fun onStart(message: String) {
        log(LogLevel.WARN, message)
    }

    override fun onStop(message: String) {
        log(LogLevel.ERROR, message)
    }

    override fun onError(message: String) {
        log(LogLevel.ERROR, message)
    }

    // Prints only messages whose level is at or above the configured one
    fun log(level: LogLevel, message: String) {
        if (this.level <= level) {
            println(message)
        }
    }
}
