package app.widget3

/**
 * The only state the event handler acts on: the carousel after a successful load.
 */
data class ViewLoaded(val viewItem: WidgetSpotlightCarouselViewItem) : SpotlightState()
