/*
 * Loaded Up Next state that wraps the carousel card view item the view model searches.
 */
package app.upnext

import home.carousel.WidgetCarouselCardViewItem

data class ViewLoaded(val viewItem: WidgetCarouselCardViewItem) : UpNextViewState()
