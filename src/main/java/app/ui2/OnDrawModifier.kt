package app.ui2

/**
 * Draw modifier that draws the content first and then runs [onDraw] on top of it.
 */
class OnDrawModifier(
    val onDraw: (z2.h0_2) -> Unit,
) : a3.r2_2(), c2.g_2 {

    override fun c(scope: z2.h0_2) {
        // Content is drawn before onDraw, so anything onDraw draws sits on top.
        scope.a()
        onDraw(scope)
    }

    /**
     * Equality rests on the lambda alone, so a new lambda instance makes the modifier unequal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is OnDrawModifier && onDraw == other.onDraw)

    override fun hashCode(): Int = onDraw.hashCode()
}
