/*
 * Lets one object serve as any of several single-method interfaces by casting the wrapped delegate
 * to a Kotlin function type of matching arity and calling it. accept discards the result, apply
 * and e return it, and test returns it as a Boolean. e ignores the id.
 */
package widget3

import kw.e_2
import kw.h_2
import io.reactivex.rxjava3.functions.Function
import kw.n_2
// Exposes a wrapped function through the functional interfaces; id selects the case.
@Suppress("UNCHECKED_CAST")
class WidgetFunctionAdapter(val delegate: Any, val id: Int) :
    e_2<Any?>, m<Any, Any>, n_2<Any>, h_2<Any, Any, Any, Any, Any, Any> {

    override fun accept(p0: Any?) {
        when (id) {
            // The delegate must be a WidgetEffectHandler here, and any other type throws
            // ClassCastException.
            0 -> (delegate as WidgetEffectHandler).invoke(p0)
            // Every remaining branch, including else, does the same cast and call, so these ids
            // change nothing in accept.
            1 -> (delegate as (Any?) -> Any?).invoke(p0)
            2 -> (delegate as (Any?) -> Any?).invoke(p0)
            6 -> (delegate as (Any?) -> Any?).invoke(p0)
            7 -> (delegate as (Any?) -> Any?).invoke(p0)
            12 -> (delegate as (Any?) -> Any?).invoke(p0)
            13 -> (delegate as (Any?) -> Any?).invoke(p0)
            15 -> (delegate as (Any?) -> Any?).invoke(p0)
            27 -> (delegate as (Any?) -> Any?).invoke(p0)
            else -> (delegate as (Any?) -> Any?).invoke(p0)
        }
    }

    override fun apply(p0: Any): Any {
        return when (id) {
            // Generic types are erased, so the cast only checks for a one-argument function, and a
            // mismatched parameter type fails inside the delegate.
            3 -> (delegate as (Any) -> Any).invoke(p0)
            4 -> (delegate as (Any) -> Any).invoke(p0)
            8 -> (delegate as (Any) -> Any).invoke(p0)
            9 -> (delegate as (Any) -> Any).invoke(p0)
            10 -> (delegate as (Any) -> Any).invoke(p0)
            14 -> (delegate as (Any) -> Any).invoke(p0)
            16 -> (delegate as (Any) -> Any).invoke(p0)
            17 -> (delegate as (Any) -> Any).invoke(p0)
            18 -> (delegate as (Any) -> Any).invoke(p0)
            19 -> (delegate as (Any) -> Any).invoke(p0)
            20 -> (delegate as (Any) -> Any).invoke(p0)
            21 -> (delegate as (Any) -> Any).invoke(p0)
            22 -> (delegate as (Any) -> Any).invoke(p0)
            // Here the delegate's result is discarded and io.reactivex.rxjava3.core.Flowable.empty() is returned in its place.
            24 -> {
                (delegate as (Any) -> Any?).invoke(p0)
                io.reactivex.rxjava3.core.Flowable.empty()
            }
            26 -> (delegate as (Any) -> Any).invoke(p0)
            else -> (delegate as (Any) -> Any).invoke(p0)
        }
    }

    override fun e(p0: Any, p1: Any, p2: Any, p3: Any, p4: Any): Any {
        return (delegate as (Any, Any, Any, Any, Any) -> Any).invoke(p0, p1, p2, p3, p4)
    }

    override fun test(p0: Any): Boolean {
        return when (id) {
            // If the delegate returns something other than a Boolean, the failure surfaces here
            // when the result is used as a Boolean.
            5 -> (delegate as (Any) -> Boolean).invoke(p0)
            23 -> (delegate as (Any) -> Boolean).invoke(p0)
            else -> (delegate as (Any) -> Boolean).invoke(p0)
        }
    }
}
