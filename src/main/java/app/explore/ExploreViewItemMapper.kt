/*
 * Turns Params into an ExploreViewItem by mapping each widget, narrowing the visible list from the
 * selected bar id, and picking a button bar from that list.
 */
package app.explore

import app.feed.items.ButtonBar as ButtonBarItem
import app.feed.items.ItemViewMapper
import app.mapper.Mapper
import app.util.optional.Success

class ExploreViewItemMapper(
  private val widgetTypeDomainMapper: ItemViewMapper,
) : Mapper<Params, ExploreViewItem> {
  override fun map(model: Params): ExploreViewItem {
    val allWidgetsViewItems = model.widgets.map(widgetTypeDomainMapper::map)

    // A Success id keeps only button bar items visible; any other Optional keeps every mapped
    // widget in its original order.
    val filteredVisibleWidgetsViewItems = when (model.selectedBarId) {
      is Success<String> -> {
        allWidgetsViewItems.filterIsInstance<ButtonBarItem>()
      }
      else -> allWidgetsViewItems
    }

    // The first button bar among the visible widgets, or null when none is left.
    val buttonBarWidget = filteredVisibleWidgetsViewItems.filterIsInstance<ButtonBarItem>().firstOrNull()
    return ExploreViewItem(
      allWidgets = allWidgetsViewItems,
      visibleWidgets = filteredVisibleWidgetsViewItems,
      buttonBarWidget = buttonBarWidget
    )
  }

  /**
   * Only the forward mapping exists; calling this always throws.
   */
  override fun reverseMap(viewModel: ExploreViewItem): Params {
    throw UnsupportedOperationException("This operation is not supported")
  }
}
