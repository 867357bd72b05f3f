/*
 * View state for a loaded tab, carrying its button-bar view item.
 */
package app.widget.tab

data class ViewLoaded(val viewItem: WidgetButtonBarTabViewItem) : ViewState()
