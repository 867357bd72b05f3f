/*
 * Forwards every call straight to Timber at the matching level: info, debug, warning or error.
 * Timber drops all messages until a tree is planted. The alias properties all return this object,
 * so a chain such as Logger2.instance.e reaches the same methods. The many method names that share
 * a level differ only in whether they take a message, a throwable or both.
 */
package app.log

import timber.log.Timber

/**
 * The app's logger: messages and errors go to Timber's planted trees. Callers reach it under
 * several names (instance, logger, tree, shared, forest...), all this object.
 */
object Logger2 {
    val instance get() = this
    val logger get() = this
    val tree get() = this
    val shared get() = this
    val forest get() = this
    /**
     * Without the renamed getter, Forest and forest would both compile to getForest on the JVM and
     * clash.
     */
    @get:JvmName("getForestCompanion")
    val Forest get() = this
    /**
     * A property named like its own object; from Java it reads as getLogger2.
     */
    val Logger2 get() = this
    val root get() = this

    /**
     * Five names all log at info level and do nothing else.
     */
    fun log(message: String) = Timber.i(message)
    fun info(message: String) = Timber.i(message)
    fun i(message: String) = Timber.i(message)
    fun logInfo(message: String) = Timber.i(message)
    fun logMessage(message: String) = Timber.i(message)

    fun debug(message: String) = Timber.d(message)
    /**
     * Timber takes the throwable first, so the arguments are swapped here. A null throwable is
     * forwarded as is.
     */
    fun debug(message: String, throwable: Throwable?) = Timber.d(throwable, message)
    fun d(message: String) = Timber.d(message)
    fun d(message: String, throwable: Throwable?) = Timber.d(throwable, message)
    /**
     * Despite its name, b logs at debug level.
     */
    fun b(message: String) = Timber.d(message)
    fun logDebug(message: String) = Timber.d(message)
    fun debugWithThrowable(message: String, throwable: Throwable?) = Timber.d(throwable, message)

    fun warn(message: String) = Timber.w(message)
    /**
     * Throwable-only variants log the throwable with no message.
     */
    fun warn(throwable: Throwable?) = Timber.w(throwable)
    fun warn(message: String, throwable: Throwable?) = Timber.w(throwable, message)
    fun w(message: String) = Timber.w(message)
    fun logWarning(throwable: Throwable?) = Timber.w(throwable)

    fun error(message: String) = Timber.e(message)
    /**
     * Every error variant forwards to Timber.e; the throwable-only ones pass no message.
     */
    fun error(throwable: Throwable?) = Timber.e(throwable)
    fun error(message: String, throwable: Throwable?) = Timber.e(throwable, message)
    fun e(message: String) = Timber.e(message)
    fun e(throwable: Throwable?) = Timber.e(throwable)
    fun e(message: String, throwable: Throwable?) = Timber.e(throwable, message)
    fun logError(throwable: Throwable?) = Timber.e(throwable)
    /**
     * With both arguments, the throwable goes first, in Timber's order.
     */
    fun logError(message: String, throwable: Throwable?) = Timber.e(throwable, message)
    fun errorThrowable(throwable: Throwable?) = Timber.e(throwable)
    fun errorWithThrowable(message: String, throwable: Throwable?) = Timber.e(throwable, message)
    fun logException(throwable: Throwable?) = Timber.e(throwable)
    fun logThrowable(throwable: Throwable?) = Timber.e(throwable)
    fun exception(throwable: Throwable?) = Timber.e(throwable)
    fun logFailure(message: String, throwable: Throwable?) = Timber.e(throwable, message)
}
