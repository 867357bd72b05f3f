package widget3

import app.content4.ImageCard
import flow.ViewIntent

/**
 * This intent carries the tapped card. Its deepLink decides whether navigation happens.
 */
data class NavigateThroughDeepLink(
    val viewItem: ImageCard,
) : ViewIntent
