/*
 * Wraps one Kotlin lambda so it can be passed to RxJava as a Consumer, a Function or a Predicate,
 * and all three interfaces run the same delegate.
 */
package app.navigation3

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class FunctionAdapter<T : Any, R : Any>(
    val delegate: (T) -> R,
    val kind: Int,
) : Consumer<T>, Function<T, R>, Predicate<T> {
    override fun accept(t: T) {
        delegate(t)
    }

    override fun apply(t: T): R {
        return delegate(t)
    }

    override fun test(t: T): Boolean {
        // This only works when the delegate returns a Boolean; any other result makes the cast
        // throw.
        return delegate(t) as Boolean
    }
}
