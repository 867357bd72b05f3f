/*
 * View event emitted when a carousel view item was built.
 */
package widget

data class ViewLoaded(
    val viewItem: WidgetTrackCarouselViewItem
) : ViewEvent()
