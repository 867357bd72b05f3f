package app.explore

import app.feed.items.ButtonBarItem

/**
 * allWidgets is the full mapped list; visibleWidgets may be narrowed by the selected bar.
 */
data class ExploreViewItem(
  val allWidgets: List<BaseWidgetViewState>,
  val visibleWidgets: List<BaseWidgetViewState>,
  val buttonBarWidget: ButtonBarItem?
)
