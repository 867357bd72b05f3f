/*
 * Packs the result of yx.c_2.b on layoutState.e() into a 64-bit value and wraps it with x3.j_2.
 * Kind 0 uses the high 32 bits (AnimatedPane uses it for leading and trailing panes); any other
 * kind uses the low 32 bits. The other half is always zero.
 */
package app.window.transition

import app.functions2.w_2
import kotlin.jvm.internal.Lambda

class OffsetLambda(
    @JvmField val layoutState: w_2,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val offset = (yx.c_2.b(layoutState.e()).toLong() shl 32) or (0L and 0xffffffffL)
                return x3.j_2(offset)
            }
            else -> {
                val offset = (0L shl 32) or (yx.c_2.b(layoutState.e()).toLong() and 0xffffffffL)
                return x3.j_2(offset)
            }
        }
    }
}
