/*
 * Wraps a Kotlin function so it can be handed to RxJava as a Consumer, Function, Function3 or
 * Function4. The interface the caller uses decides how many arguments reach the delegate.
 */
package app.cache.download

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4

/**
 * Exposes a wrapped Kotlin function as an Rx functional interface; [kind] selects the wrapped shape.
 */
@Suppress("UNCHECKED_CAST")
class FunctionAdapter(
    val delegate: kotlin.Function<*>,
    val kind: Int,
) : Consumer<Any>, Function<Any, Any>, Function3<Any, Any, Any, Any>, Function4<Any, Any, Any, Any, Any> {

    /**
     * Every branch calls the delegate with t alone and discards its result, so kind changes
     * nothing here.
     */
    override fun accept(t: Any) = when (kind) {
        13, 23 -> (delegate as (Any?) -> Unit)(t)
        16, 17, 24, 25, 26, 27 -> (delegate as (Any?) -> Unit)(t)
        else -> (delegate as (Any?) -> Unit)(t)
    }

    /**
     * Each branch passes t as the only argument. The casts are unchecked, so a delegate of another
     * arity fails with ClassCastException whatever kind holds.
     */
    override fun apply(t: Any): Any = when (kind) {
        1 -> (delegate as (Any) -> Boolean)(t)
        2, 12, 14, 21 -> (delegate as (Any) -> Any)(t)
        3, 5, 7, 8 -> (delegate as (Any) -> Any)(t)
        4, 6 -> (delegate as (Any) -> Any)(t)
        9 -> (delegate as (Any) -> Any)(t)
        10, 11 -> (delegate as (Any) -> Any)(t)
        15 -> (delegate as (Any) -> Any)(t)
        18 -> (delegate as (Any) -> Unit)(t)
        19 -> (delegate as (Any) -> Any)(t)
        20 -> (delegate as (Any) -> Any)(t)
        else -> (delegate as (Any) -> Unit)(t)
    }

    override fun apply(t1: Any, t2: Any, t3: Any): Any =
        (delegate as (Any, Any, Any) -> Any)(t1, t2, t3)

    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any =
        (delegate as (Any, Any, Any, Any) -> Any)(t1, t2, t3, t4)
}
