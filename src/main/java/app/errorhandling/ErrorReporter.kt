package app.errorhandling

/**
 * Sends a throwable to the app's crash reporting.
 */
interface ErrorReporter {
    fun report(throwable: Throwable)
}
