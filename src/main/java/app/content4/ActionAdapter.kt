package app.content4

import kotlin.jvm.functions.Function1

class ActionAdapter(
    private val delegate: Function1<Any?, Any?>,
    // Identifies the call site; every kind forwards to [delegate].
    private val kind: Int,
) : kw.e_2<Any>, kw.m<Any, Any>, kw.n_2<Any> {

    /**
     * Every interface method forwards to the same delegate, so one function can serve as mapper,
     * consumer or predicate.
     */
    override fun apply(t: Any): Any? = delegate.invoke(t)

    override fun accept(t: Any) {
        delegate.invoke(t)
    }

    /**
     * The delegate must return a Boolean here, or the cast throws.
     */
    override fun test(t: Any): Boolean = delegate.invoke(t) as Boolean
}
