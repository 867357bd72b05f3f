/*
 * Passes the `a` field of the incoming x3.l, the alignment and both pixel paddings to
 * com.bumptech.glide.f_2.u, then wraps the result with x3.j_2. Kind 0 and every other kind run
 * identical code. AnimatedPane builds kind 0 for sliding in and kind 1 for sliding out, passing
 * its horizontal and vertical padding pixels as startPx and endPx.
 */
package app.window.transition

import kotlin.jvm.internal.Lambda

class SlideOffset(
    @JvmField val alignment: PaneAlignment,
    @JvmField val startPx: Int,
    @JvmField val endPx: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val size = (p as x3.l).a
                val offset = com.bumptech.glide.f_2.u(alignment, size, startPx, endPx)
                return x3.j_2(offset)
            }
            else -> {
                val size = (p as x3.l).a
                val offset = com.bumptech.glide.f_2.u(alignment, size, startPx, endPx)
                return x3.j_2(offset)
            }
        }
    }
}
