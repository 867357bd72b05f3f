/*
 * Implements many unrelated orderings behind one Comparator, with the constructor's mode choosing
 * the rule. Each branch casts both arguments to a type specific to that mode, so passing the wrong
 * type throws ClassCastException. Mode 6 creates fresh comparators in modes 9 and 10 to pick the
 * maximum element of each list.
 */
package app.sort

import app.core2.ih_2
import app.core2.ma_2
import com.braze.models.cards.Card
import com.braze.ui.contentcards.BrazeContentCardUtils
import f9.e_2
import f9.j_2
import f9.m
import f9.n_2
import app.lordalio.q_2
import java.io.File
import java.util.Collections
import java.util.Comparator
import l8.u_2
import xq.a0_2
import xq.y_2
import z2.f0_2

class ItemComparator(
    @JvmField val mode: Int,
) : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int {
        return when (mode) {
            // Mode 0 sorts file names in descending order because it compares o2 against o1.
            0 ->
                (o2 as File).name.compareTo((o1 as File).name)
            // Mode 1 compares only a fixed-length prefix of each name, so any name shorter than
            // that prefix throws StringIndexOutOfBoundsException.
            1 ->
                (o1 as File).name
                    .substring(0, `as`.f_2.f)
                    .compareTo((o2 as File).name.substring(0, `as`.f_2.f))
            2 ->
                BrazeContentCardUtils.d(
                    o1 as Card,
                    o2 as Card,
                )
            // Mode 3 orders by j in descending order.
            3 ->
                (o2 as u_2).j - (o1 as u_2).j
            // Mode 4 puts -1 ahead of every other value. For example, (-1, 5) gives -1, (5, -1)
            // gives 1, and (3, 7) gives -4.
            4 -> {
                val first = o1 as Int
                val second = o2 as Int
                if (first == -1) {
                    if (second == -1) 0 else -1
                } else {
                    if (second == -1) 1 else first - second
                }
            }
            // Mode 5 looks only at each list's first element, so an empty list throws.
            5 ->
                (o1 as List<*>)[0].let {
                    (it as f9.f_2).f.compareTo((o2 as List<*>)[0].let { it as f9.f_2 }.f)
                }
            // Mode 6 passes three things into y_2's chained calls: the maximum under mode 9, the
            // list sizes, and the maximum under mode 10. Collections.max throws
            // NoSuchElementException on an empty list.
            6 ->
                run {
                    val l1 = o1 as List<*>
                    val l2 = o2 as List<*>
                    y_2
                        .f(m.c(Collections.max(l1, ItemComparator(9)) as m,
                            Collections.max(l2, ItemComparator(9)) as m))
                        .a(l1.size, l2.size)
                        .b(Collections.max(l1, ItemComparator(10)) as m,
                            Collections.max(l2, ItemComparator(10)) as m,
                            ItemComparator(10))
                        .e()
                }
            // Mode 7 takes each list's natural-order maximum, so the elements must be mutually
            // comparable.
            7 ->
                Collections.max(o1 as List<e_2>).c(Collections.max(o2 as List<e_2>))
            8 ->
                (o1 as List<*>)[0].let {
                    it as j_2
                }.c((o2 as List<*>)[0].let { it as j_2 })
            9 ->
                m.c(o1 as m, o2 as m)
            10 ->
                run {
                    val p1 = o1 as m
                    val p2 = o2 as m
                    val e0 = p1.e
                    val asMillis = p1.j
                    // The choice of latest depends only on flags of p1, never of p2.
                    val latest = if (e0 && p1.h) n_2.k else n_2.k.a()
                    val m0 = p1.f.F
                    var adapter: a0_2 = a0_2.a
                    // This step is added only when p1.f.F is true.
                    if (m0) adapter = adapter.b(asMillis, p2.j, n_2.k.a())
                    adapter = adapter.c(p1.y, p2.y)
                    adapter = adapter.b(p1.k, p2.k, latest)
                    if (p1.u && p1.w) adapter = adapter.a(p1.x, p2.x)
                    // Mode 10 always finishes by comparing v and then j, whatever steps came
                    // before.
                    adapter.c(p1.v, p2.v).b(asMillis, p2.j, latest).e()
                }
            11 ->
                (o1 as q_2).a - (o2 as q_2).a
            12 ->
                (o1 as q_2).c.compareTo((o2 as q_2).c)
            13 ->
                (o1 as h1.o0_2).b.compareTo((o2 as h1.o0_2).b)
            // Modes 14 and 15 reverse their operands, which gives descending order.
            14 ->
                (o2 as ia.d_2).b.compareTo((o1 as ia.d_2).b)
            15 ->
                (o2 as k0.n1_2).a.compareTo((o1 as k0.n1_2).a)
            16 ->
                (o1 as k0.o0_2).index.compareTo((o2 as k0.o0_2).index)
            17 ->
                run {
                    val range1 = o1 as IntRange
                    val range2 = o2 as IntRange
                    // Mode 17 orders ranges by span. For example, 2..5 against 0..10 gives 3 - 10
                    // = -7, so the narrower range comes first.
                    range1.last - range1.first - (range2.last - range2.first)
                }
            18 ->
                ih_2.a(o1 as ma_2, o2 as ma_2)
            19 ->
                (o1 as qa.d_2).a.b.compareTo((o2 as qa.d_2).a.b)
            20 ->
                (o1 as qa.c_2).b.compareTo((o2 as qa.c_2).b)
            // Mode 21 puts values with more set bits first. For example, 7 against 8 gives 1 - 3 =
            // -2.
            21 ->
                Integer.bitCount((o2 as Int)) - Integer.bitCount(o1 as Int)
            // Mode 22 puts the most recently modified file first.
            22 ->
                (o2 as File).lastModified().compareTo((o1 as File).lastModified())
            23 ->
                (o1 as xr.v1_2).let { it as xr.h0_2 }
                    .a
                    .compareTo((o2 as xr.v1_2).let { it as xr.h0_2 }.a)
            24 -> {
                // Mode 24 puts shorter arrays first. Arrays of equal length are compared byte by
                // byte as signed values, so [1, -1] against [1, 2] gives -3.
                val bytes1 = o1 as ByteArray
                val bytes2 = o2 as ByteArray
                if (bytes1.size == bytes2.size) {
                    var i2 = 0
                    while (i2 < bytes1.size) {
                        if (bytes1[i2] != bytes2[i2]) {
                            return bytes1[i2] - bytes2[i2]
                        }
                        i2++
                    }
                    0
                } else {
                    bytes1.size - bytes2.size
                }
            }
            25 ->
                (o1 as x8.e_2).a.compareTo((o2 as x8.e_2).a)
            else -> {
                // The default mode compares G.p.F first. When those values are equal, takeIf
                // yields null, and the comparison falls back to w().
                val first = o1 as f0_2
                val second = o2 as f0_2
                first.G.p.F.takeIf { it != second.G.p.F }
                    ?.compareTo(second.G.p.F)
                    ?: (first.w().compareTo(second.w()))
            }
        }
    }
}
