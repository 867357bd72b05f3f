package app.errorhandling

/**
 * Gives access to the error reporter that SafeUncaughtExceptionHandler forwards to.
 */
interface ErrorReporterHolder {
    val errorReporter: ErrorReporter
}
