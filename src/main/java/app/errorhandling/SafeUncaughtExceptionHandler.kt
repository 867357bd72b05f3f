/*
 * Handles an uncaught exception in one of two modes, fixed by the constructor used. With a wrapped
 * handler, it logs and absorbs a few exception kinds and passes all others on. With a reporter
 * holder, it hands every exception to the reporter.
 */
package app.errorhandling

import timber.log.Timber

class SafeUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    private val errorReporterHolder: ErrorReporterHolder?
    private val delegate: Thread.UncaughtExceptionHandler?

    constructor(errorReporterHolder: ErrorReporterHolder?) {
        this.errorReporterHolder = errorReporterHolder
        this.delegate = null
    }

    constructor(uncaughtExceptionHandler: Thread.UncaughtExceptionHandler) {
        this.errorReporterHolder = null
        this.delegate = uncaughtExceptionHandler
    }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        // In delegate mode, three kinds are only logged through Timber: a SecurityException, or a
        // class whose name contains or equals the two names checked. All other exceptions go to
        // the wrapped handler.
        if (this.delegate != null) {
            if (exception is SecurityException ||
                exception.javaClass.name.contains("TooManyRequestsException") ||
                exception::class.simpleName == "CannotDeliverBroadcastException"
            ) {
                Timber.e(
                    "Absorbed uncaught exception name: ${exception::class.simpleName} info: $exception",
                )
            } else {
                this.delegate.uncaughtException(thread, exception)
            }
        } else {
            // This branch is reached only through the first constructor, which leaves delegate
            // null.
            errorReporterHolder!!.errorReporter.report(exception)
        }
    }
}
