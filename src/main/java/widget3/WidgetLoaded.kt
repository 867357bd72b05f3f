/*
 * Loaded view state that holds the image card to show.
 */
package widget3

import app.content4.ImageCard
import app.meditation.bell.ViewLoaded

data class WidgetLoaded(
    val viewItem: ImageCard,
) : ViewLoaded
