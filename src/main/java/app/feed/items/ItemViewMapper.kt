/*
 * Turns each home feed item into a lightweight feed marker built from the item's id alone, with
 * one branch per FeedItem subtype. The mapping runs one way only: map builds the marker, and
 * reverseMap always throws.
 */
package app.feed.items

import app.home.items.ButtonBar
import app.home.items.Carousel
import app.home.items.Collection2
import app.home.items.CTA
import app.home.items.Downloads
import app.home.items.FeedItem
import app.home.items.ImageItem
import app.home.items.PinnedItem
import app.home.items.PlaylistItem2
import app.home.items.ShareItem
import app.home.items.SpotlightCarouselItem
import app.home.items.TopAgendaItem
import app.home.items.UpNextItem
import app.mapper.Mapper

class ItemViewMapper : Mapper<FeedItem, BaseMarker> {
    override fun reverseMap(viewModel: BaseMarker): FeedItem {
        // The markers keep only the id, so there is nothing to rebuild a FeedItem from, and
        // callers may use map only.
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun map(model: FeedItem): BaseMarker {
        // With no else branch, this when expression must cover every FeedItem subtype to compile,
        // so adding a subtype forces a new branch here.
        return when (model) {
            is Carousel -> {
                // The fully qualified name picks the local marker, because the home Carousel is
                // imported under the same simple name; the CTA, Collection and ButtonBar branches
                // below do the same.
                app.feed.items.Carousel(model.id)
            }

            is CTA -> {
                app.feed.items.CTA(model.id)
            }

            is ImageItem -> {
                ImageKey(model.id)
            }

            is PlaylistItem2 -> {
                PlaylistKey(model.id)
            }

            is UpNextItem -> {
                UpNextKey(model.id)
            }

            is Downloads -> {
                DownloadsKey(model.id)
            }

            is Collection2 -> {
                app.feed.items.Collection(model.id)
            }

            is ButtonBar -> {
                app.feed.items.ButtonBar(model.id)
            }

            is TopAgendaItem -> TopAgendaKey(model.id)
            is PinnedItem -> PinnedItemsKey(model.id)
            is ShareItem -> ShareKey(model.id)
            is SpotlightCarouselItem -> SpotlightCarouselKey(model.id)
        }
    }
}
