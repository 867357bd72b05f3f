/*
 * Finds the first feed item whose runtime class matches the configured WidgetType and returns
 * Success with that item, or Empty if none matches. The two kind branches list the same twelve
 * type-to-class pairs in different orders. Each WidgetType value matches exactly one class, so the
 * order does not matter and both branches return the same result.
 */
package app.cache2

import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.di9.ButtonBar
import app.di9.CallToAction
import app.di9.Carousel
import app.di9.Collection2
import app.di9.DownloadsItem
import app.di9.FeedItem
import app.di9.ImageItem
import app.di9.PinnedItemsItem
import app.di9.PlaylistItem
import app.di9.ShareItem
import app.di9.SpotlightCarouselItem
import app.di9.TopAgendaItem
import app.di9.UpNextItem
import app.widget.WidgetType

class WidgetTypeFilter(
    val type: WidgetType,
    val kind: Int
) : (List<FeedItem>) -> Optional2<*> {

    /**
     * Items are checked in list order and the scan stops at the first match. Example: type
     * Carousel with [ImageItem, c1, c2], where c1 and c2 are Carousels, gives Success(c1). An
     * empty list gives Empty.
     */
    override fun invoke(widgets: List<FeedItem>): Optional2<*> {
        return when (kind) {

            0 -> {
                val match = (widgets.firstOrNull { widget ->
                    when (type) {

                        WidgetType.ButtonBar -> widget is ButtonBar
                        WidgetType.Carousel -> widget is Carousel
                        // WidgetType.Collection is matched against the class Collection2.
                        WidgetType.Collection -> widget is Collection2
                        WidgetType.UpNext -> widget is UpNextItem
                        WidgetType.CTA -> widget is CallToAction
                        WidgetType.Downloads -> widget is DownloadsItem
                        WidgetType.Image -> widget is ImageItem
                        WidgetType.Share -> widget is ShareItem
                        WidgetType.SpotlightCarousel -> widget is SpotlightCarouselItem
                        WidgetType.TopAgenda -> widget is TopAgendaItem
                        WidgetType.Playlist -> widget is PlaylistItem
                        WidgetType.PinnedItems -> widget is PinnedItemsItem

                    }})
                if (match == null)  Empty else  Success(match)
            }
            else -> {
                // Runs for every kind other than 0.
                val match =
                    widgets.firstOrNull { widget ->
                        when (type)  {
                            WidgetType.ButtonBar -> widget is ButtonBar
                            WidgetType.Carousel  -> widget is Carousel
                            WidgetType.Collection ->  widget is Collection2
                            WidgetType.UpNext ->  widget is UpNextItem
                            WidgetType.CTA -> widget is CallToAction
                            WidgetType.Image -> widget is ImageItem
                            WidgetType.Downloads -> widget is DownloadsItem
                            WidgetType.Share -> widget is ShareItem
                            WidgetType.Playlist -> widget is PlaylistItem
                            WidgetType.TopAgenda -> widget is TopAgendaItem
                            WidgetType.PinnedItems -> widget is PinnedItemsItem
                            WidgetType.SpotlightCarousel -> widget is SpotlightCarouselItem

                        }
                    }
                if (match == null) {
                     Empty
                } else {
                    Success(match)
                }
            }
        }
    }
}
