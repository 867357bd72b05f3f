/*
 * Adapts a three-argument composable lambda to NavigationHelpers.FilterPillBar, passing the
 * history view item's labeledObject as the filters together with the action and dismiss callbacks.
 * The untyped arguments are cast to a scope, a Composer and an Int of changed flags, and an
 * argument of another type fails with ClassCastException.
 */
package app.history.ui

import app.animation.AnimatedVisibilityScope
import app.foundation.Backgrounds
import kotlin.jvm.functions.Function3 as Factory3
import app.graphics.ContentAlignment
import app.navigation.NavigationHelpers
import app.navigation3.HistoryViewItem
import app.quavevia.continuation.LazyItemScope
import androidx.compose.runtime.Composer
import app.theme.ColorScheme
import app.theme.Palettes
import androidx.compose.ui.Modifier

/* Draws the history filter pill bar.
   caseIndex 0: as a lazy list item.
   other values: inside an animated visibility block, on the theme's background color. */
class HistoryContentSlot(
    val viewItemHolder: HistoryViewItem,
    val onAction: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val caseIndex: Int,
) : Factory3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseIndex) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The value is true, so the bar is drawn, unless the bits under 0x11 equal exactly
                // 16: changed 16 lets the composer skip, while 17 or 0 forces a run.
                val skip = (changed and 0x11) != 16

                if ((composer as Composer).shouldExecute(skip, changed and 1)) {
                    val filters = viewItemHolder.labeledObject
                    NavigationHelpers.FilterPillBar(Modifier, filters, onAction, onDismiss, composer, 0)
                } else {
                    // Skipping leaves the bar drawn by the previous composition in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int

                // The background is read from the theme on every call, since this branch has no
                // skip check.
                val background = (composer.consume(Palettes.localColorScheme) as ColorScheme).backgroundColor()
                val alignment = ContentAlignment.shape

                NavigationHelpers.FilterPillBar(
                    Backgrounds.background(Modifier, background, alignment),
                    viewItemHolder.labeledObject,
                    onAction,
                    onDismiss,
                    composer,
                    0,
                )
                return Unit
            }
        }
    }
}
