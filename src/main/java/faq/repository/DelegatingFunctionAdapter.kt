/*
 * Each method casts the stored delegate to the Kotlin function type of its own shape and invokes
 * it, so one instance can act as an RxJava mapper, predicate or combiner.
 */
package faq.repository

import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function as RxFunction

/**
 * Adapts a Kotlin function to the one- and two-argument callback interfaces by invoking [delegate].
 */
class DelegatingFunctionAdapter(
    val delegate: Function<*>,
    val mode: Int,
) : RxFunction<Any, Any>, BiPredicate<Any, Any>, BiFunction<Any, Any, Any> {

    /**
     * Callers must use the method whose arity matches the delegate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any = (delegate as (Any) -> Any).invoke(p0)

    @Suppress("UNCHECKED_CAST")
    override fun test(p0: Any, p1: Any): Boolean = (delegate as (Any, Any) -> Boolean).invoke(p0, p1)

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any, p1: Any): Any = (delegate as (Any, Any) -> Any).invoke(p0, p1)
}
