/*
 * Action that carries a finished widget view item.
 */
package app.presentation.packcatalog

data class ViewLoaded(val viewItem: WidgetCaldeLixViewItem) : PackAction()
