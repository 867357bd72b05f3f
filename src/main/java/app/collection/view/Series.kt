/*
 * A ViewEvent carrying a FenveVia view item, its carousel color and a caption.
 */
package app.collection.view

import fenvevia.FenveViaViewItem

data class Series(val series: FenveViaViewItem, val carouselColor: Int, val caption: String) :
    ViewEvent()
