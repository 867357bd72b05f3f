/*
 * State holding a loaded collection view item together with its widget card.
 */
package app.home.widget

import app.collection.view.CollectionViewItem
import app.content4.BaseCard

data class ViewLoaded(
    val viewItem: CollectionViewItem,
    val widgetViewItem: BaseCard
) : BoxAlignment()
