/*
 * A one-argument function whose result depends on mode: mode 0 returns an integer, negated when
 * negate is set, and any other mode builds a modifier from a ComponentStyle and hands it to
 * ListFactory.negate.
 */
package app.ui2

import kotlin.jvm.internal.Lambda
import app.style.ComponentStyle
import xr.ListFactory
import androidx.compose.ui.Modifier

class NegatingStyleLambda(
    private val mode: Int,
    private val negate: Boolean
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // Any Number is truncated first, so with negate true an input of 5.9 returns -5.
                val intValue = (p1 as Number).toInt()
                if (negate) -intValue else intValue
            }
            1 -> {
                val p = p1 as ComponentStyle
                ListFactory.negate(ListFactory.build(Modifier, p, negate), p)
            }
            else -> {
                val p = p1 as ComponentStyle
                ListFactory.negate(ListFactory.build(Modifier, p, negate), p)
            }
        }
    }
}
