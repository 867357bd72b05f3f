package app.logging2

/** The kind of a debug log message: a trace, a notice or an error. */
enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
}
