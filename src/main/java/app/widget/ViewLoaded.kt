/*
 * Widget state that holds a mapped carousel view item, which tap handling needs.
 */
package app.widget

import app.ui.compose4.WidgetCarouselViewItem

data class ViewLoaded(val viewItem: WidgetCarouselViewItem) : WidgetState()
