/*
 * Holds every mapped Explore widget, the subset to show, and an optional button bar widget.
 */
package app.explore

import app.feed.items.BaseMarker as BaseWidgetViewState
import app.feed.items.ButtonBar as ButtonBarItem

data class ExploreViewItem(
  val allWidgets: List<BaseWidgetViewState>,
  val visibleWidgets: List<BaseWidgetViewState>,
  val buttonBarWidget: ButtonBarItem?
)
