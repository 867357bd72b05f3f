/*
 * Callbacks that write into a state holder or draw from it, one behaviour per caseId. Case 1 sizes
 * the floating button: it repositions SafeAreaState on each new container size and otherwise
 * restores the shared snapped offset. The drawing cases read the state and draw into the scope
 * given as the argument.
 */
package app.ui2

import android.graphics.Rect
import java.util.Locale

/**
 * Single-argument callbacks that read from or write into [state];
 * [caseId] selects which callback this instance is.
 */
class ViewStateLambda(
    val state: h1.b1_2,
    val caseId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (caseId) {
            0 -> { val newText = arg as String; state.value = newText }
            // A new size stores lastSize and puts the button near the bottom right. Example: 1080
            // by 1920 with j0(56f) of 154 calls setOffset(926, 1382), since 1920 / 5 * 4 is 1536.
            // An unchanged size reapplies the last snapped offset instead.
            1 -> {
                val newLocalSize = (arg as x3.l).a
                val safeArea = state.value as SafeAreaState
                // toolbarHeight is reused as the margin from the right and bottom edges.
                val paddingPx = safeArea.toolbarHeight
                if (!x3.l.a(newLocalSize, safeArea.lastSize)) {
                    safeArea.lastSize = newLocalSize
                    val density = safeArea.density
                    val w = (newLocalSize shr 32).toInt()
                    val h = (newLocalSize and 0xFFFFFFFFL).toInt().toFloat()
                    safeArea.setOffset(w - density.j0(paddingPx), h / 5 * 4 - density.j0(paddingPx))
                } else {
                    // lastOffset is shared by every SafeAreaState, so the position restored here
                    // is the one last written by any instance.
                    val prevX = Float.fromBits((SafeAreaState.lastOffset shr 32).toInt())
                    val prevY = Float.fromBits((SafeAreaState.lastOffset and 0xFFFFFFFFL).toInt())
                    safeArea.setOffset(prevX, prevY)
                }
            }
            2 -> {
                val scope = arg as z2.h0_2
                val visible = state.value as Boolean
                // Content is drawn only while the stored flag is true; otherwise nothing is drawn.
                if (visible) scope.a()
            }
            // Stores the text lowercased with Locale.ROOT, so the result does not vary with the
            // device language.
            3 -> { val value = arg as String; state.value = value.lowercase(Locale.ROOT) }
            4 -> {
                val coords = arg as x2.w_2
                // Rect at the origin, sized from the packed coordinates: width from the high 32
                // bits, height from the low 32 bits.
                state.value = Rect(0, 0, (coords.m() shr 32).toInt(), (coords.m() and 0xFFFFFFFFL).toInt())
            }
            5 -> {
                val scope = arg as h2.d_2
                val particles = state.value as Iterable<x10.a>
                for (particle in particles) {
                    // The pair of calls on s() around each particle, plus R(previousSize),
                    // brackets that particle's transform so the next one starts from the same
                    // context.
                    val drawContext = scope.n0()
                    val previousSize = drawContext.z()
                    drawContext.s().e()
                    val transform = drawContext.b as e00.b_2
                    val rotation = particle.f
                    val y = particle.b
                    val width = particle.c
                    val x = particle.a
                    val centerX = width / 2f + x
                    // rotate around the particle's center, then stretch horizontally
                    transform.J(rotation, l20.g_2.l(centerX, particle.d / 2f + y))
                    transform.L(particle.g, 1f, l20.g_2.l(centerX, y))
                    // Kind z10.a.a draws through H0 with radius width / 2 at the square's middle.
                    // Kind z10.b_2.a draws a width by particle.d box through b0. Any other kind
                    // draws nothing.
                    if (particle.h == z10.a.a) {
                        h2.d_2.H0(scope, f2.d0_2.c(particle.e), width / 2f, l20.g_2.l(x + width / 2f, y + width / 2f), null, 0, 120)
                    } else if (particle.h == z10.b_2.a) {
                        h2.d_2.b0(scope, f2.d0_2.c(particle.e), l20.g_2.l(x, y), m8.h_2.l(width, particle.d), 0f, null, 120)
                    }
                    drawContext.s().p()
                    drawContext.R(previousSize)
                }
            }
            else -> {
                val coords = arg as x2.w_2
                // Stores an e2.b_2 built from coords.d(0L).
                state.value = e2.b_2(coords.d(0L))
            }
        }
    }
}
