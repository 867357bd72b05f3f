/*
 * Composes a section body: an optional subtitle followed by an element built from
 * spacingExtraLarge, then the content block given highlighted, then another such element unless
 * collapsed. The body runs only when the composer chooses to execute and otherwise skips to the
 * group end.
 */
package app.banner2

import androidx.compose.ui.Modifier
import app.functions.Factory3
import app.headers.SectionHeaders
import app.sections.SectionViews
import app.theme.DimensionLocals
import g0.f2_2
import androidx.compose.runtime.Composer

/**
 * Shows an optional header, the section content and an optional trailing spacer.
 */
class ToggleSectionLambda(
    val text: String,
    val showHeader: Boolean,
    val highlighted: Boolean,
    val collapsed: Boolean
) : Factory3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = p3 as Int
        val impl = composer as Composer
        if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifierCompanion = Modifier
            if (showHeader) {
                // Each conditional opens a replace group in both branches and closes it after the
                // if, which keeps start and end calls matched. The two else branches use the same
                // key.
                impl.startReplaceGroup(1913579313)
                SectionHeaders.Subtitle(text, null, 0L, composer, 0)
                g0.c_2.g(impl, f2_2.q(modifierCompanion, impl.consume(DimensionLocals.LocalDimensions).spacingExtraLarge))
            } else {
                impl.startReplaceGroup(1904640990)
            }
            impl.endReplaceGroup()
            SectionViews.ContentBlock(0, composer, highlighted)
            if (!collapsed) {
                impl.startReplaceGroup(1913876138)
                g0.c_2.g(impl, f2_2.q(modifierCompanion, impl.consume(DimensionLocals.LocalDimensions).spacingExtraLarge))
            } else {
                impl.startReplaceGroup(1904640990)
            }
            impl.endReplaceGroup()
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
