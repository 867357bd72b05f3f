/*
 * Packs many unrelated one-argument functions into a single Function1 class, choosing the body
 * from the fixed index given at construction. Each branch first casts its Any? argument to the
 * type that index expects, and then logs it, tests it, mutates it, or builds a value from it. Many
 * list-based branches treat a false or null entry as absent and pass every other entry through a
 * restore function on n0_2. No state is shared between calls beyond the immutable index, so one
 * instance can be invoked repeatedly.
 */
package app.shimmer

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import app.logging2.Logger2

import app.util.optional.Optional2
import app.util.optional.Success

import corners.CornerShape

import f2.d0_2
import f2.s0_2

import h3.v_2

import di.factories.c0_2
import di.factories.n0_2
import di.factories.o0_2
import di.factories.s_2
import di.factories.u0_2
import di.factories.w0_2

import o3.r_2

import results.ResultItem

import shapes.ShapesScope

import talks.TalkPlaylistItem

import tokens.ShapeToken

import ui.brush.k_2
import ui.brush.l
import ui.brush.m
import ui.brush.p_2
import ui.brush.q_2

import x3.o_2

// One class backs several small lambdas; the index picks which one runs.
class ValueMapper(@JvmField val `$permutation_index`: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // Every branch casts p before doing anything else. An argument of the wrong type for the
        // index therefore throws ClassCastException before any side effect.
        when (`$permutation_index`) {
             0 -> {
                 val semanticsScope = p as SemanticsPropertyReceiver
                 semanticsScope[v_2.q] = Unit
                return Unit
            }
             // The scope is never asked to draw its content, so when used as a drawWithContent
             // block the wrapped content produces no pixels.
             1 -> {
                 p as ContentDrawScope
                return Unit
            }
             // Writes directly into the passed scope's small, medium and large slots and returns
             // Unit.
             2 -> {
                 val shapesScope = p as ShapesScope
                shapesScope.small = CornerShape(4)
                shapesScope.medium = CornerShape(3)
                shapesScope.large = ShapeToken(2)
                return Unit
            }
             // Branches 3, 7, 8, 9, 12 and 13 all do the same thing: log the throwable alone.
             // Branch 6 differs only by adding a fixed message.
             3 -> {
                 val playlistViewModel = p as Throwable
                
                Logger2.instance.error(playlistViewModel)
                return Unit
            }
             4 -> {
                 val zenleLorUiState = p as TalkPlaylistItem
                return zenleLorUiState.value
            }
             5 -> {
                 // Yields true only for a Success instance; any other Optional2 gives false.
                 val selectedMenuItem = p as Optional2<*>
                return selectedMenuItem is Success<*>
            }
             6 -> {
                 val playlistViewModel = p as Throwable
                
                Logger2.instance.error(("Failed to update download settings"), playlistViewModel)
                return Unit
            }
             7 -> {
                 val send = p as Throwable
                
                Logger2.instance.error(send)
                return Unit
            }
             8 -> {
                 val it = p as Throwable
                
                Logger2.instance.error(it)
                return Unit
            }
             9 -> {
                 val it = p as Throwable
                
                Logger2.instance.error(it)
                return Unit
            }
             10 -> {
                 val zenleLorUiState = p as Optional2<*>
                return ResultItem(zenleLorUiState)
            }
             11 -> {
                 // Only pair.first is inspected; the second element is ignored.
                 val pair = p as Pair<*, *>
                
                val selectedMenuItem = (pair.first as Optional2<*>)
                return selectedMenuItem is Success<*>
            }
             12 -> {
                 val it = p as Throwable
                
                Logger2.instance.error(it)
                return Unit
            }
             13 -> {
                 val it = p as Throwable
                
                Logger2.instance.error(it)
                return Unit
            }
             14 -> {
                 val it = p as k3.b_2
                return it !is c0_2
            }
             15 -> {
                 val it = p as k3.z_2
                // With b = 1 and c = 2 the result is "[1, 2)".
                val bVar = (("[") + it.b) + ", "
                return (bVar + it.c) + ")"
            }
             16 -> {
                 // The list needs at least four entries, or indexing throws. For instance, [false,
                 // x, null, y] becomes u0_2(null, restore(x), null, restore(y)).
                 val list = p as List<Any?>
                val restore = n0_2.h.c as Function1<Any?, Any?>
                val first = list[0]
                val firstStyle = if (first == false || first == null) null else restore(first) as o0_2
                val second = list[1]
                val secondStyle = if (second == false || second == null) null else restore(second) as o0_2
                val third = list[2]
                val thirdStyle = if (third == false || third == null) null else restore(third) as o0_2
                val fourth = list[3]
                val fourthStyle = if (fourth != false && fourth != null) restore(fourth) as o0_2 else null
                return u0_2(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
             17 -> {
                 val list = p as List<Any?>
                val second = list[1]
                // A false or null second entry gives null annotations. A null text entry throws
                // NullPointerException at the !! below.
                val annotations = if (second == false || second == null) null
                        else (n0_2.a.c as Function1<Any?, Any?>)(second) as List<*>
                val text = list[0] as String?
                return k3.g_2(annotations, text!!)
            }
             18 -> {
                 val timerId = p as Int
                return l(timerId)
            }
             19 -> {
                 // Only the first two floats are used; further entries are ignored.
                 val list = p as List<Float>
                val first = list[0]
                val second = list[1]
                 return p_2(first, second)
            }
             20 -> {
                 val list = p as List<Any?>
                val restore = n0_2.v.b
                val first = list[0]
                // Only null counts as absent here, and the !! then throws. Both entries must
                // therefore be present, and each contributes the a field of its restored o_2.
                val startAngle = (if (first != null) restore.invoke(first) as o_2 else null)!!.a
                val second = list[1]
                val sweepAngle = (if (second != null) restore.invoke(second) as o_2 else null)!!.a
                return q_2(startAngle, sweepAngle)
            }
             21 -> {
                 val id = p as Int
                return r_2(id)
            }
             22 -> {
                 val timeoutMs = p as Float
                return v3.a(timeoutMs)
            }
             23 -> {
                 val list = p as List<Any?>
                // Both entries must be non-null Ints and are passed to s_2.b in list order.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                return w0_2(s_2.b(start, end))
            }
             24 -> {
                 val list = p as List<Any?>
                val first = list[0]
                // false maps to the u_2.i constant, an Int goes through d0_2.c, and null throws at
                // !!. Note that s0_2 takes blurRadius, color, offset, which is not the list order.
                val color = (if (first != null) {
                    if (first == false) f2.u_2(f2.u_2.i) else f2.u_2(d0_2.c(first as Int))
                } else null)!!.a
                val second = list[1]
                val offset = (if (second != null) n0_2.x.b.invoke(second) as e2.b_2 else null)!!.a
                val blurRadius = (list[2] as Float?)!!
                return s0_2(blurRadius, color, offset)
            }
             25 -> {
                 val `$this$playlistItem` = p as Int
                return k_2(`$this$playlistItem`)
            }
             26 -> {
                 val list = p as List<Any?>
                val message = (list[0] as String?)!!
                val second = list[1]
                // A false or null second entry leaves styles null; otherwise it is restored to a
                // u0_2.
                val styles = if (second != false && second != null)
                        (n0_2.i.c as Function1<Any?, Any?>)(second) as u0_2 else null
                return k3.u_2(message, styles, 4)
            }
             27 -> {
                 val onLifecycleEvent = p as Int
                
                return m(onLifecycleEvent)
            }
             28 -> {
                 val value = p as Int
                 return v3.d_2(value)
            }
            else -> {
                // Reached for any index outside 0 to 28, negatives included. An empty list yields
                // an empty ArrayList, presized to the input length.
                val list = p as List<Any?>
                val result = ArrayList<k3.e_2>(list.size)
                for (index in 0 until list.size) {
                    val item = list[index]
                    val range = if (item == false || item == null) null
                            else (n0_2.b.c as Function1<Any?, Any?>)(item) as k3.e_2
                    // Unlike earlier branches, a false or null element is not allowed here: it
                    // throws NullPointerException instead of adding null.
                    result.add(range!!)
                }
                return result
            }
        }
    }

}
