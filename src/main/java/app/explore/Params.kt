package app.explore

import app.util.optional.Optional

/**
 * Input to ExploreViewItemMapper; selectedBarId switches the visible widget set.
 */
data class Params(
  val widgets: List<BaseWidgetItem<BaseWidgetData>>,
  val selectedBarId: Optional<String>,
)
