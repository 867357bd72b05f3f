/*
 * Wraps one Kotlin function object so it can be passed wherever Consumer2, Mapper, Combiner or
 * Filter is expected. Each interface method casts [delegate] to the matching function shape and
 * calls it with the same arguments. The caller must pair the delegate with the method that will be
 * called. The cast checks only the function's arity at runtime, so a delegate with the wrong arity
 * throws ClassCastException on the first call, and a wrong return type is not caught here.
 */
package app.navigation7

import app.delegates.Delegate
import app.functions.Combiner
import app.functions.Consumer2
import app.functions.Filter
import app.functions.Mapper
import app.results.MappedResult
import app.serialization.UserModel

/**
 * Forwards the functional interface calls to [delegate]; [kind] tells which function it wraps.
 */
class CallbackAdapter(
    val delegate: Delegate,
    val kind: Int,
) : Consumer2<Any?>, Mapper<Any, Any?>, Combiner<Any, Any, Any, Boolean>, Filter<Any> {
    /**
     * Ignores kind: every value takes the else branch and calls delegate as a three-argument
     * predicate.
     */
    override fun combine(a: Any, b: Any, c: Any): Boolean = when (kind) {
        else -> (delegate as ((Any, Any, Any) -> Boolean))(a, b, c)
    }
    /**
     * Every listed kind and the else branch make the same cast and call, so kind never changes the
     * outcome here; the delegate only has to be a one-argument function whose result is discarded.
     */
    override fun accept(p0: Any?) = when (kind) {
        0 -> (delegate as ((Any?) -> Unit))(p0)
        1 -> (delegate as ((Any?) -> Unit))(p0)
        2 -> (delegate as ((Any?) -> Unit))(p0)
        3 -> (delegate as ((Any?) -> Unit))(p0)
        4 -> (delegate as ((Any?) -> Unit))(p0)
        5 -> (delegate as ((Any?) -> Unit))(p0)
        6 -> (delegate as ((Any?) -> Unit))(p0)
        8 -> (delegate as ((Any?) -> Unit))(p0)
        10 -> (delegate as ((Any?) -> Unit))(p0)
        11 -> (delegate as ((Any?) -> Unit))(p0)
        12 -> (delegate as ((Any?) -> Unit))(p0)
        13 -> (delegate as ((Any?) -> Unit))(p0)
        14 -> (delegate as ((Any?) -> Unit))(p0)
        17 -> (delegate as ((Any?) -> Unit))(p0)
        18 -> (delegate as ((Any?) -> Unit))(p0)
        20 -> (delegate as ((Any?) -> Unit))(p0)
        21 -> (delegate as ((Any?) -> Unit))(p0)
        22 -> (delegate as ((Any?) -> Unit))(p0)
        23 -> (delegate as ((Any?) -> Unit))(p0)
        24 -> (delegate as ((Any?) -> Unit))(p0)
        27 -> (delegate as ((Any?) -> Unit))(p0)
        else -> (delegate as ((Any?) -> Unit))(p0)
    }
    /**
     * Kinds 7 and 16 and the default cast to different declared result types, but all make the
     * same one-argument call and return the delegate's result as Any?; kind 19 passes a Boolean
     * through as the mapped value.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        7 -> (delegate as ((Any?) -> MappedResult))(p0)
        16 -> (delegate as ((Any?) -> UserModel?))(p0)
        19 -> (delegate as ((Any?) -> Boolean))(p0)
        else -> (delegate as ((Any?) -> MappedResult))(p0)
    }
    /**
     * Kinds 15 and 25 and all others call delegate as a one-argument predicate and return its
     * Boolean unchanged.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        15 -> (delegate as ((Any?) -> Boolean))(p0)
        25 -> (delegate as ((Any?) -> Boolean))(p0)
        else -> (delegate as ((Any?) -> Boolean))(p0)
    }
}
