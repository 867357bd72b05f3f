package app.banner2

import kotlin.jvm.functions.Function3 as Factory3
import app.headers.SectionHeaders
import app.sections.SectionViews
import app.theme.DimensionLocals
import g0.f2_2
import app.store.i0_2

/**
 * Shows an optional header, the section content and an optional trailing spacer.
 */
class ToggleSectionLambda(
    val text: String,
    val showHeader: Boolean,
    val highlighted: Boolean,
    val collapsed: Boolean
) : Factory3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as h1.n_2
        val changed = p3 as Int
        val impl = composer as i0_2
        if (impl.O(changed and 1, (changed and 0x11) != 16)) {
            val modifierCompanion = y1.o_2.b
            // The header and its spacer appear only when showHeader is set; the else branch opens
            // an empty group to balance the p(false) call.
            if (showHeader) {
                impl.Y(1913579313)
                SectionHeaders.Subtitle(text, null, 0L, composer, 0)
                g0.c_2.g(impl, f2_2.q(modifierCompanion, impl.j(DimensionLocals.LocalDimensions).spacingExtraLarge))
            } else {
                impl.Y(1904640990)
            }
            impl.p(false)
            SectionViews.ContentBlock(0, composer, highlighted)
            // The trailing spacer is dropped when collapsed. It reuses the empty-branch key
            // 1904640990 because that group holds no content.
            if (!collapsed) {
                impl.Y(1913876138)
                g0.c_2.g(impl, f2_2.q(modifierCompanion, impl.j(DimensionLocals.LocalDimensions).spacingExtraLarge))
            } else {
                impl.Y(1904640990)
            }
            impl.p(false)
        } else {
            impl.R()
        }
        return Unit
    }
}
