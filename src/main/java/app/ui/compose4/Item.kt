package app.ui.compose4

import app.carousel.CarouselCardViewItem
import app.content3.ContentItem

/**
 * A carousel card view item together with its widget content view item.
 */
data class Item(
    val carouselCardViewItem: CarouselCardViewItem,
    val widgetContentViewItem: ContentItem,
)
