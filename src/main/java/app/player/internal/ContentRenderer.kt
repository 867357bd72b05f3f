/*
 * Adapts a three-argument Compose content call to the wrapped ComposableLambda. It inserts the
 * fixed index as the second argument and passes on only the change bits under 0xe.
 */
package app.player.internal

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import wx.l

internal class ContentRenderer(
    private val delegate: ComposableLambda,
    private val index: Int
) : l<ContentProgressDomainMapper, Composer, Int, Unit> {
    override fun invoke(p1: ContentProgressDomainMapper, p2: Composer, p3: Int) {
        var changed = p3
        // Records whether the scope changed, then skips the content when nothing did.
        if ((changed and 6) == 0) {
            // When the incoming flags hold nothing under mask 6, the composer is asked whether p1
            // changed, and 4 or 2 is recorded.
            changed = changed or if ((p2 as Composer).changed(p1)) 4 else 2
        }
        if ((changed and 0x13) == 18 && (p2 as Composer).skipping) {
            (p2 as Composer).skipToGroupEnd()
        } else {
            delegate.invoke(p1, index, p2, changed and 0xe)
        }
    }
}
