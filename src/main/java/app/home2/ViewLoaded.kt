/*
 * Loaded view state that wraps the widget item built by the domain mapper.
 */
package app.home2

data class ViewLoaded(val viewItem: WidgetDailyViewItem) : ViewState()
