/*
 * Renders the slot content of an animated container by calling contentProvider.render with the
 * fill modifier, the style passed through a1_2.f0, the transition and a value built from flags, or
 * skips the group when the composer allows it. All three kind branches run identical code, so kind
 * changes nothing here.
 */
package app.window.transition

import androidx.glance.appwidget.protobuf.a1_2
import androidx.compose.runtime.Composer
import app.style.ComponentStyle

import layout.AnchorSuspendState
import layout.TransitionSpec

class AnimatedSlotContent(
    private val contentProvider: ComposableLambda,
    private val style: ComponentStyle,
    private val transition: TransitionSpec,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // skip only when nothing changed and the composer allows skipping
        when (kind) {
            0 -> {
                if ((changed and 0xB) != 2 || !(composer as Composer).skipping) {
                    // flags is shifted left by 9, masked with 0xE000, and then 0xC06 is ORed in.
                    // For example, flags 16 gives 0x2000, so the result is 0x2C06. Flags 3 shifts
                    // to 0x600, which the mask clears, so the result is just 0xC06.
                    contentProvider.render(AnchorSuspendState.fillModifier, a1_2.f0(style), transition, true, composer, (flags.shl(9) and 0xE000) or 0xC06)
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 0xB) != 2 || !(composer as Composer).skipping) {
                    contentProvider.render(AnchorSuspendState.fillModifier, a1_2.f0(style), transition, true, composer, (flags.shl(9) and 0xE000) or 0xC06)
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 0xB) != 2 || !(composer as Composer).skipping) {
                    contentProvider.render(AnchorSuspendState.fillModifier, a1_2.f0(style), transition, true, composer, (flags.shl(9) and 0xE000) or 0xC06)
                } else {
                    (composer as Composer).skipToGroupEnd()
                }
            }
        }
    }
}
