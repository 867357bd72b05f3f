/*
 * Logs the cause of a Failure's error through the given logger; the argument must be a Failure or
 * the cast throws, and Unit is returned.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda

import loading.Failure

import app.logging2.Logger2

class ErrorForwardLambda(
    val handler: Logger2,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val it = p1 as Failure
        val throwable = it.error.cause
        handler.logThrowable(throwable)
        return Unit
    }
}
