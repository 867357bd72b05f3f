/*
 * ShareViewModel wraps PairFactory, ShareFlowFunction and plain lambdas in this class so they can
 * fill each Rx slot. Every override casts the delegate to the arity it needs.
 */
package share

/**
 * Adapts a Kotlin function to the Rx functional interfaces.
 */
@Suppress("UNCHECKED_CAST")
class ShareFlowAdapter(
    private val delegate: Function<*>,
    private val kind: Int,
) : kw.m<Any?>,
    kw.e_2<Any?, Any?>,
    kw.c_2<Any?>,
    kw.n_2<Any?, Any?>,
    kw.b_2<Any?, Any?, Any?> {
    /**
     * The delegate's return value is dropped here. A delegate with a different arity fails with
     * ClassCastException at call time.
     */
    override fun accept(p0: Any?) {
        (delegate as Function1<Any?, Any?>).invoke(p0)
    }

    override fun test(p0: Any?): Boolean = (delegate as Function1<Any?, Boolean>).invoke(p0)

    override fun test(p0: Any?, p1: Any?): Boolean = (delegate as Function2<Any?, Any?, Boolean>).invoke(p0, p1)

    override fun apply(p0: Any?): Any? = (delegate as Function1<Any?, Any?>).invoke(p0)

    override fun apply(p0: Any?, p1: Any?): Any? = (delegate as Function2<Any?, Any?, Any?>).invoke(p0, p1)
}
