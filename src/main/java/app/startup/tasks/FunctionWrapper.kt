/*
 * Lets one Kotlin lambda act as an RxJava Function, BiFunction or Function3. Each apply casts
 * target to the function type with the matching arity and calls it, so the lambda's arity must
 * match the interface the caller uses.
 */
package app.startup.tasks

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function as RxFunction
import io.reactivex.rxjava3.functions.Function3

// Adapts a Kotlin function to RxJava's functional interfaces.
class FunctionWrapper(val target: Function<*>, val kind: Int) :
    RxFunction<Any, Any>, BiFunction<Any, Any, Any>, Function3<Any, Any, Any, Any> {

    override fun apply(t: Any): Any {
        // A target of another arity fails this cast with ClassCastException before it is invoked.
        return (target as (Any) -> Any).invoke(t)
    }

    override fun apply(t1: Any, t2: Any): Any {
        return (target as (Any, Any) -> Any).invoke(t1, t2)
    }

    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        return (target as (Any, Any, Any) -> Any).invoke(t1, t2, t3)
    }
}
