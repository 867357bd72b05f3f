package logging

import timber.log.Timber

/** Logs a non-fatal event under the given tag (the class name of the reporter). */
object AnalyticsLogger {
    fun log(tag: String, message: String?) {
        Timber.tag(tag).w(message)
    }
}
