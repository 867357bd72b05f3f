/*
 * Composes a ContentProgress's Content with the stored frame, loop flag and lambda, making the
 * same call for every kind value.
 */
package app.tooltip

import app.graphql.Content
import app.mapping6.ContentProgress

import androidx.compose.foundation.layout.BoxScope
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer


class ContentComposable(
    private val content: ContentProgress,
    private val frame: BoxScope,
    private val shouldLoop: Boolean,
    private val shouldLoopAfterTransition: ComposableLambda,
    private val text: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored text value, with its lowest bit set, is passed through updateChangedFlags as
        // the changed flags.
        when (kind) {
            0 -> content.Content(frame, shouldLoop, shouldLoopAfterTransition, composer, ComposeHelpers.updateChangedFlags(text or 1))
            else -> content.Content(frame, shouldLoop, shouldLoopAfterTransition, composer, ComposeHelpers.updateChangedFlags(text or 1))
        }
    }

}
