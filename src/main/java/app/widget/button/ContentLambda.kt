/*
 * Runs one of three composable actions around a content lambda, chosen by mode. Mode 0 is the
 * provider body used by WidgetFrame, mode 1 re-calls WidgetFrame.renderFrame as its restart block,
 * and any other mode wraps content in ContentTheme.
 */
package app.widget.button

import androidx.compose.runtime.internal.ComposableLambda
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import theme.ContentTheme

class ContentLambda(
    changed: Int,
    private val mode: Int,
    private val content: ComposableLambda
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The body is skipped when the changed bits show no change and the composer is
                // skipping; otherwise content runs with changed value 6.
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    content.invoke(composer, 6)
                }
            }
            1 -> WidgetFrame.renderFrame(content, composer, ComposeHelpers.updateChangedFlags(7))
            else -> ContentTheme.wrap(content, composer, ComposeHelpers.updateChangedFlags(49))
        }
    }
}
