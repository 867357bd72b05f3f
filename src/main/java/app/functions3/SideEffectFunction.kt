package app.functions3

import f2.ColorValue
import h2.DrawScope

/**
 * Private constructor limits instances to the two shared companion values.
 */
class SideEffectFunction private constructor(private val variant: Int) : (DrawScope) -> Unit {
    companion object {
        val noOp = SideEffectFunction(0)
        val fill = SideEffectFunction(1)
    }

    // Variant 0 draws nothing; any other variant draws with a fixed color.
    override fun invoke(drawScope: DrawScope) {
        when (variant) {
            0 -> Unit
            else -> {
                drawScope.b0(ColorValue.h)
            }
        }
    }
}
