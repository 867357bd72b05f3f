/*
 * One caseId selects between two kinds of behaviour. Case 0 draws a vertical bar at the right edge
 * of a draw scope. The focus cases return true once [source] is no longer what the focus owner
 * holds; otherwise they return the result of a d2.d_2 search, or null.
 */
package app.ui2

import androidx.compose.runtime.State

/**
 * Case 0 draws a scroll indicator; the other cases decide focus search results.
 */
class FocusDrawLambda private constructor(
    val caseId: Int,
    val source: Any?,
    val node: Any?,
    val other: Any?,
    val flags: Int,
    val extra: Any?,
) : Function1<Any?, Any?> {

    constructor(
        source: d2.e0_2,
        node: d2.e0_2,
        other: Any?,
        flags: Int,
        direction: a4.f_2,
        caseId: Int,
    ) : this(caseId, source, node, other, flags, direction)

    /**
     * Draw variant: offset is stored in node, height in other and alpha in extra, and invoke reads
     * them from those slots.
     */
    constructor(
        listState: i0.z_2,
        flags: Int,
        offset: State<*>,
        height: State<*>,
        alpha: State<*>,
    ) : this(0, listState, offset, height, flags, alpha)

    override fun invoke(arg: Any?): Any? = when (caseId) {
        0 -> {
            val scope = arg as h2.d_2
            val alpha = extra as State<*>
            // The bar is drawn only when flags is non-zero and either the list state's j.a() is
            // true or alpha is above zero.
            if (((source as i0.z_2).j.a() || (alpha.value as Number).toFloat() > 0f) && flags != 0) {
                val bg = f2.d0_2.d(4289771215L)
                val inset = 4f
                // x is the scope width, taken from the high 32 bits of g(), minus j0(inset). With
                // a width of 1080 and j0(4f) of 11, x is 1069.
                val x = Float.fromBits((scope.g() shr 32).toInt()) - scope.j0(inset)
                val y = ((node as State<*>).value as Number).toFloat()
                // Packs two floats into one Long, x bits high and y bits low; size below uses the
                // same layout.
                val topLeft = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                val barWidth = scope.j0(inset)
                val barHeight = ((other as State<*>).value as Number).toFloat()
                val size = (barWidth.toRawBits().toLong() shl 32) or (barHeight.toRawBits().toLong() and 0xFFFFFFFFL)
                h2.d_2.b0(scope, bg, topLeft, size, (alpha.value as Number).toFloat(), null, 112)
            }
            Unit
        }
        1 -> {
            val e = arg as x2.e_2
            val current = node as d2.e0_2
            // not the active focus target any more
            if (source !== (z2.l.w(current).focusOwner as d2.n_2).h()) {
                true
            } else {
                val result = d2.d_2.D(current, other as d2.e0_2, flags, extra as a4.f_2)
                // A false result becomes null when e.a() is true. A true result, or a false one
                // with e.a() false, is returned as is.
                if (!result && e.a()) null else result
            }
        }
        else -> {
            val e = arg as x2.e_2
            val current = node as d2.e0_2
            // not the active focus target any more
            if (source !== (z2.l.w(current).focusOwner as d2.n_2).h()) {
                true
            } else {
                // Same rule as case 1, but with C, whose arguments come in a different order and
                // whose last argument is an e2.c_2.
                val result = d2.d_2.C(flags, extra as a4.f_2, current, other as e2.c_2)
                if (!result && e.a()) null else result
            }
        }
    }
}
