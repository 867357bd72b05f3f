/*
 * Runs a two-argument function with a fixed receiver as a resumable step that carries a context:
 * the first resume calls function(receiver, this), the second returns the value it was resumed
 * with, and a third throws.
 */
package app.coroutines.internal

import app.coroutines.jvm.InterceptableContinuationImpl
import com.bumptech.glide.e_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SuspendFunction2ContextWrapper(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val function: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Continuation<Any?>
): InterceptableContinuationImpl(context, completion) {
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                e_2.O(result)
                // The stored receiver is the first argument, and this wrapper is the continuation
                // the function resumes.
                return function(receiver, this)
            }
            1 -> {
                label = 2
                e_2.O(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
