/*
 * Player context event asking to open the options for a carousel item.
 */
package app.upnext

import home.carousel.CarouselItem

data class NavigateToContentOptions(val item: CarouselItem) : PlayerContext()
