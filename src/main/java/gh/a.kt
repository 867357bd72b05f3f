/*
 * Wraps each mutation or query in a y_2 bound to this instance. f and g are built from one shared
 * dispatcher, and close passes f.a to d0_2.j, then disposes a and c.
 */
package gh

import android.support.v4.media.session.y_2
import hh.i_2
import hh.p_2
import hh.r_2
import hh.x_2
import java.io.Closeable
import java.util.ArrayList
import r00.d0_2
import th.j_2

class a(
    val a: j_2,
    val b: i_2,
    val c: sh.a,
    val d: ArrayList<*>,
    val e: p_2
) : Closeable {
    val f: b_2
    val g: ph.a

    init {
        val dispatcher = qh.d_2.a
        f = b_2(dispatcher, d0_2.c(dispatcher))
        g = ph.a(a, c, dispatcher)
    }

    fun a(mutation: r_2) = y_2(this, mutation)
    fun b(query: x_2) = y_2(this, query)
    override fun close() {
        d0_2.j(f.a, null)
        a.dispose()
        c.dispose()
    }
}
