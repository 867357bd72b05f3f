/*
 * Calls the wrapped action with the wrapper's value on each invocation, reading that value at call
 * time rather than at construction.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda

import model.ResultWrapper

class StringActionLambda(
    action: Function1<*, *>,
    val source: ResultWrapper,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    val action: Lambda<*> = action as Lambda<*>

    override fun invoke(): Any? {
        val value = source.value
        (action as Function1<Any?, Any?>).invoke(value)
        return Unit
    }
}
