/*
 * A link listener that ignores which annotation was tapped and always passes its stored text to
 * the callback.
 */
package app.richtext

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

internal class StringClickAction(
    private val callback: (String) -> Unit,
    private val text: String
) : LinkInteractionListener {
    override fun onClick(event: LinkAnnotation) = callback(text)
}
