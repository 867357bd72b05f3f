/*
 * Suspend lambda that waits a given number of milliseconds through CoroutineLauncher.delay and
 * then completes with Unit. invoke builds a fresh instance through create, and label records
 * whether the wait has already been started.
 */
package app.network.body

import com.bumptech.glide.e_2
import coroutines.CoroutineLauncher
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DelayLambda(arity: Int, continuation: Continuation<Any?>?) : SuspendLambda(arity, continuation),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0
    /**
     * Copied from the argument in create and kept in a field, so the value survives the
     * suspension.
     */
    var delayMillis: Long = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val lambda = DelayLambda(2, continuation as Continuation<Any?>)
        lambda.delayMillis = (value as Number).toLong()
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val millis = (value as Number).toLong()
        // Each call runs on a new instance whose label is 0, so calls share no step state;
        // invoke(250, k) waits 250 ms and then resumes k.
        return (create(millis, continuation as Continuation<*>) as DelayLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val delayVal = delayMillis
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                e_2.O(result)
                delayMillis = delayVal
                label = 1
                // label is set to 1 before the call, so the resumption goes to branch 1; if delay
                // returns without suspending, execution falls straight through to return Unit.
                if (CoroutineLauncher.delay(delayVal, this) === suspended) {
                    return suspended
                }
            }
            1 -> e_2.O(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
