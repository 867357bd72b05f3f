/*
 * Renders a MultiPrimitive's primitives as composable content, either directly (kind 0) or by
 * wrapping them with l3_2.a around the holder's value (any other kind). Both paths first test the
 * changed flags and skip the group when the composer allows it.
 */
package app.ui.lambdas

import androidx.glance.appwidget.protobuf.a1_2
import app.flow.l3_2
import androidx.compose.runtime.Composer
import navigation.NavigationHelpers
import primitive.MultiPrimitive
import r1.d_2

internal class ContentLambda(
    private val holder: MultiPrimitive,
    private val kind: Int, // 0 = renders the primitives, else wraps them with the holder's value
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Renders each primitive in list order; an empty list renders nothing.
                    holder.primitives.forEach {
                        NavigationHelpers.renderPrimitive(it, composer, 70)
                    }
                }
            }
            else -> {
                // This is the same test as in kind 0. For example, changed 6 masked with 0xb gives
                // 2 and may skip, while changed 3 gives 3 and always renders.
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content built by d_2.b is a kind-0 ContentLambda over the same holder.
                    l3_2.a(
                        a1_2.i0(holder.value, composer),
                        d_2.b(composer, -1152422761, ContentLambda(holder, 0)),
                        composer,
                        48,
                    )
                }
            }
        }
    }
}
