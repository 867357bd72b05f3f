/*
 * Starts and calls functions that take a continuation: createCoroutine builds a continuation for a
 * function and receiver, choosing a wrapper by the completion's context, and callSuspend invokes
 * the function directly with a wrapped completion.
 */
package app.coroutines.internal

import app.coroutines.jvm.BaseContinuationImpl
import app.coroutines.jvm.InterceptableContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

object SuspendIntrinsics {

    fun createCoroutine(
        function: (Any?, Continuation<Any?>) -> Any?,
        receiver: Continuation<Any?>,
        completion: Continuation<Any?>
    ): Continuation<Any?> {
        // Compiled suspend lambdas create their own continuation
        if (function is BaseContinuationImpl) {
            return function.create(receiver, completion)
        }
        val context = completion.context
        // This is a reference check against the empty context object, and only that object selects
        // the wrapper without a context.
        return if (context === EmptyCoroutineContext) {
            SuspendFunction2Wrapper(function, completion, receiver)
        } else {
            SuspendFunction2ContextWrapper(completion, context, function, receiver)
        }
    }

    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
        // Returns the same continuation when it is not interceptable or when intercepted() gives
        // null.
        return if (continuation is InterceptableContinuationImpl) continuation.intercepted() ?: continuation else continuation
    }

    fun callSuspend(function: (Any?, Continuation<Any?>) -> Any?, value: Any?, completion: Continuation<Any?>): Any? {
        val context = completion.context
        val c = if (context === EmptyCoroutineContext) {
            EmptyContinuation(completion)
        } else {
            ContextContinuation(context, completion)
        }
        return function(value, c)
    }
}
