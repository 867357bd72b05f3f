/*
 * Maps a list of feed items to a HomeViewItem by converting each one through the item view mapper,
 * keeping order; the reverse direction always throws.
 */
package app.home

import app.feed.items.ItemViewMapper
import app.home.items.FeedItem as WidgetType
import app.mapper.Mapper

class HomeWidgetsMapper(
    private val widgetTypeDomainMapper: ItemViewMapper
) : Mapper<List<WidgetType>, HomeViewItem> {

    override fun map(model: List<WidgetType>): HomeViewItem {
        return HomeViewItem(model.map(widgetTypeDomainMapper::map))
    }

    override fun reverseMap(viewModel: HomeViewItem): List<WidgetType> {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
