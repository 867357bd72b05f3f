/*
 * Wraps a function that takes a continuation so it runs as a resumable step with its own context;
 * the first resume calls the function, and the second returns the value it was resumed with.
 */
package app.coroutines.internal

import app.coroutines.jvm.InterceptableContinuationImpl
import com.bumptech.glide.e_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SuspendFunction1ContextWrapper(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val function: (Continuation<Any?>) -> Any?
): InterceptableContinuationImpl(context, completion) {
    /**
     * Moves from 0 to 1 to 2, so a third resume reaches the else branch and throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                e_2.O(result)
                return function(this)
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
