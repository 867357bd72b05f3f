/*
 * View intent that asks to log and follow an image card's deep link.
 */
package widget3

import app.content4.ImageCard
import app.flow3.ComposableContent as ViewIntent

data class NavigateThroughDeepLink(
    val viewItem: ImageCard,
) : ViewIntent
