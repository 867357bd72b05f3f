/*
 * Implements m around the pv.a value a. a passes the value and this element to o_2.b, b and c
 * delegate to cn.e_2, and d combines this element with a p_2.
 */
package gh

import hh.k_2
import hh.m
import hh.n_2
import hh.o_2
import hh.p_2
import ld.e_2
import r00.x_2

class b_2(
    dispatcher : x_2,
    val a : pv.a
): m {
    companion object {
        @JvmField
        val b = e_2()
    }

    override fun a(value: Any?): Any? {
        val operation = o_2.b
        return operation.invoke(value, this)
    }

    override fun b(elementKey: n_2): p_2 = cn.e_2.T(this, elementKey)

    override fun c(elementKey: n_2): m = cn.e_2.K(this, elementKey)

    override fun d(context: p_2): p_2 {
        // Combining with the empty context leaves this element unchanged
        if (context === k_2.a) {
            return this
        }
        return context.a(this) as p_2
    }

    /**
     * Returns the companion's single e_2, so every b_2 instance reports the same key.
     */
    override val key: n_2
        get() = b
}
