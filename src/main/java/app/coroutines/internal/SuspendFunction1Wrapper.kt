/*
 * Two-step wrapper like the context variant, but built on the plain base continuation;
 * SuspendIntrinsics uses its two-argument sibling when the completion's context is empty.
 */
package app.coroutines.internal

import app.coroutines.jvm.ContinuationImpl
import com.bumptech.glide.e_2
import kotlin.coroutines.Continuation

class SuspendFunction1Wrapper(
    private val function: (Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>
): ContinuationImpl(completion) {
    /**
     * 0 before the call, 1 while waiting for the function's result, 2 once done.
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
