package app.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

/** Base tree that formats log messages, appends stack traces and hands the result to [log]. */
abstract class LogTree {
    /**
     * Per-thread, so a tag set on one thread never labels another thread's message.
     */
    val explicitTag = ThreadLocal<String?>()

    /** Log a debug message with optional format args.  */
    open fun debugWithThrowable(
        message: String?,
        throwable: Throwable?,
        vararg args: Any?
    ) {
        prepareLog(Log.DEBUG, throwable, message, *args)
    }

    /** Log a debug message with optional format args.  */
    open fun debug(message: String?, vararg args: Any?) {
        prepareLog(Log.DEBUG, null, message, *args)
    }

    /** Log a throwable at debug level.  */
    open fun debugThrowable(throwable: Throwable?) {
        prepareLog(Log.DEBUG, throwable, null)
    }

    /** Log a error message with optional format args.  */
    open fun errorWithThrowable(
        message: String?,
        throwable: Throwable?,
        vararg args: Any?
    ) {
        prepareLog(Log.ERROR, throwable, message, *args)
    }

    /** Log a error message with optional format args.  */
    open fun error(message: String?, vararg args: Any?) {
        prepareLog(Log.ERROR, null, message, *args)
    }

    /** Log a throwable at error level.  */
    open fun errorThrowable(throwable: Throwable?) {
        prepareLog(Log.ERROR, throwable, null)
    }

    /**
     * Write a log message to its destination. Called for all level-specific methods by default.
     *
     * @param priority Log level. See [Log] for constants.
     * @param tag Explicit tag. May be `null`.
     * @param message Formatted log message.
     * @param t Accompanying exception. May be `null`.
     */
    abstract fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    )

    /** Log an exception at warning level.  */
    open fun warnException(e: Exception?) {
        prepareLog(Log.WARN, e, null)
    }

    /** Log a warning message with optional format args.  */
    open fun warnWithThrowable(
        message: String?,
        throwable: Throwable?,
        vararg args: Any?
    ) {
        prepareLog(Log.WARN, throwable, message, *args)
    }

    /** Log a warning message with optional format args.  */
    open fun warn(message: String?, vararg args: Any?) {
        prepareLog(Log.WARN, null, message, *args)
    }

    fun prepareLog(
        priority: Int,
        t: Throwable?,
        message: String?,
        vararg args: Any?
    ) {
        // Consume the explicit tag so that it only applies to this message.
        val tag = explicitTag.get()
        // Removing it after reading means the tag applies to exactly one message.
        if (tag != null) {
            explicitTag.remove()
        }

        var message: String? = message
        val message1 =
            if (!message.isNullOrEmpty()) {
                // Formats only when args exist, so a message containing a bare percent sign
                // without args is logged as-is rather than failing in String.format.
                if (args.isNotEmpty()) {
                    message = String.format(message, *args)
                }
                // With a throwable the trace follows the text on a new line, e.g.
                // "failed\njava.io.IOException...".
                if (t != null) {
                    message = message + "\n" + getStackTraceString(t)
                }
                message
            } else {
                // An empty or null message with no throwable produces no log call at all.
                if (t == null) {
                    return  // Swallow message if it's null or empty and there's no throwable.
                }
                // With no message, the stack trace alone becomes the message.
                getStackTraceString(t)
            }

        log(priority, tag, message1, t)
    }

    private fun getStackTraceString(t: Throwable): String {
        // Initial buffer size only; the writer grows for longer traces.
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        // Flush before reading so all trace text reaches the StringWriter.
        pw.flush()
        return sw.toString()
    }
}
