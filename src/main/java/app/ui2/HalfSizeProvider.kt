/*
 * Builds a new Formatter2 from half the captured size on each call; 24f gives 12f.
 */
package app.ui2

import kotlin.jvm.internal.Lambda
import x3.Formatter2

class HalfSizeProvider(
    private val baseSize: Float
) : Lambda<Formatter2>(0), Function0<Formatter2> {
    override fun invoke(): Formatter2 = Formatter2(baseSize / 2)
}
