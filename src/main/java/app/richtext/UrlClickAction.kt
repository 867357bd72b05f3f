/*
 * A link listener that forwards the URL of a tapped URL annotation to the given callback.
 */
package app.richtext

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

internal class UrlClickAction(
    private val onClick: (String) -> Unit,
) : LinkInteractionListener {
    override fun onClick(event: LinkAnnotation) {
        // Annotations of any other kind, such as clickable ones, are ignored without calling the
        // callback.
        val urlEvent = event as? LinkAnnotation.Url ?: return
        onClick(urlEvent.url)
    }
}
