package app.log

import timber.log.Timber

/**
 * The app's logger: messages and errors go to Timber's planted trees.
 */
object Logger2 {
    fun log(message: String) {
        Timber.i(message)
    }

    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun d(message: String, throwable: Throwable?) {
        Timber.d(throwable, message)
    }
}
