/*
 * Context-free counterpart for completions whose context is empty: it calls the two-argument
 * function once with the stored receiver, then returns whatever value resumes it next.
 */
package app.coroutines.internal

import app.coroutines.jvm.ContinuationImpl
import com.bumptech.glide.e_2
import kotlin.coroutines.Continuation

class SuspendFunction2Wrapper(
    private val function: (Any?, Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>
): ContinuationImpl(completion) {
    /**
     * Any resume after the second one throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                e_2.O(result)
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
