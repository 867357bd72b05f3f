/*
 * Pairs one carousel card with the session row it was built from.
 */
package widget

import app.carousel.CarouselCardViewItem
import app.playlist3.SessionRowViewItem

data class Item(
    val carouselCardViewItem: CarouselCardViewItem,
    val sessionViewItem: SessionRowViewItem
)
