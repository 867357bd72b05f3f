/*
 * Adapts Kotlin lambdas to RxJava's Function and Function5 interfaces: each apply call passes its
 * arguments unchanged to the wrapped delegate and returns its result.
 */
package reminders.options

import io.reactivex.functions.Function
import io.reactivex.functions.Function5

class ForwardingFunction<T : Any, R : Any>(private val delegate: (T) -> R) : Function<T, R> {

    override fun apply(p0: T): R = delegate(p0)
}

class ForwardingFunction2<T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any>(
    private val delegate: (T1, T2, T3, T4, T5) -> R,
) : Function5<T1, T2, T3, T4, T5, R> {

    override fun apply(p0: T1, p1: T2, p2: T3, p3: T4, p4: T5): R = delegate(p0, p1, p2, p3, p4)
}
