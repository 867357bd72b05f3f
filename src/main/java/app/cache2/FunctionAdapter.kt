/*
 * Wraps a one-argument function so that apply uses it as a value transformer and test uses it as a
 * predicate. The kind field is set at construction and both methods switch on it. Every branch
 * passes the same value to the same function, so the result depends only on the wrapped function.
 */
package app.cache2

import kw.m
import kw.n_2

// Every kind delegates to the wrapped function.
class FunctionAdapter(
    val function: Function1<*, *>,
    val kind: Int
) : m<Any, Any?>, n_2<Any> {

    /**
     * The cast to Function1<Any?, Any?> is unchecked because of generic erasure, so the cast
     * itself never fails. A function that expects a narrower argument type throws
     * ClassCastException only when it uses the value. For example, kind 25 or 99 takes the else
     * branch and still calls function(value).
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            0 -> (function as Function1<Any?, Any?>).invoke(value)
            1 -> (function as Function1<Any?, Any?>).invoke(value)
            2 -> (function as Function1<Any?, Any?>).invoke(value)
            3 -> (function as Function1<Any?, Any?>).invoke(value)
            4 -> (function as Function1<Any?, Any?>).invoke(value)
            5 -> (function as Function1<Any?, Any?>).invoke(value)
            6 -> (function as Function1<Any?, Any?>).invoke(value)
            7 -> (function as Function1<Any?, Any?>).invoke(value)
            8 -> (function as Function1<Any?, Any?>).invoke(value)
            10 -> (function as Function1<Any?, Any?>).invoke(value)
            11 -> (function as Function1<Any?, Any?>).invoke(value)
            12 -> (function as Function1<Any?, Any?>).invoke(value)
            13 -> (function as Function1<Any?, Any?>).invoke(value)
            14 -> (function as Function1<Any?, Any?>).invoke(value)
            15 -> (function as Function1<Any?, Any?>).invoke(value)
            16 -> (function as Function1<Any?, Any?>).invoke(value)
            17 -> (function as Function1<Any?, Any?>).invoke(value)
            18 -> (function as Function1<Any?, Any?>).invoke(value)
            19 -> (function as Function1<Any?, Any?>).invoke(value)
            20 -> (function as Function1<Any?, Any?>).invoke(value)
            21 -> (function as Function1<Any?, Any?>).invoke(value)
            22 -> (function as Function1<Any?, Any?>).invoke(value)
            23 -> (function as Function1<Any?, Any?>).invoke(value)
            24 -> (function as Function1<Any?, Any?>).invoke(value)
            26 -> (function as Function1<Any?, Any?>).invoke(value)
            27 -> (function as Function1<Any?, Any?>).invoke(value)
            28 -> (function as Function1<Any?, Any?>).invoke(value)
            else -> (function as Function1<Any?, Any?>).invoke(value)
        }
    }

    /**
     * The result is cast to Boolean without a check. A function that returns anything else fails
     * with ClassCastException here, whether kind is 9 or any other number.
     */
    override fun test(value: Any): Boolean {
        return when (kind) {
            9 -> (function as Function1<Any?, Boolean>).invoke(value)
            else -> (function as Function1<Any?, Boolean>).invoke(value)
        }
    }
}
