/*
 * Turns the widget fragments of one feed tab into home feed items. map looks at each fragment's
 * optional widget variants and builds a candidate item for every variant that is present. It keeps
 * the highest-priority candidate, so each fragment gives at most one item. Each item records the
 * fragment's index in the input list and the tab, converted to HomeTab by enum name. If no
 * fragment gives an item, a fixed list of four default items is returned instead.
 */
package app.lander.mapping

import app.di9.FeedTab
import app.fragment.WidgetFragment
import app.home.items.BarItem
import app.home.items.ButtonBar
import app.home.items.CTA as CallToAction
import app.home.items.Carousel
import app.home.items.CarouselItem
import app.home.items.Collection2
import app.home.items.CollectionSubtype
import app.home.items.Downloads as DownloadsItem
import app.home.items.FeedItem
import app.home.items.HomeTab
import app.home.items.ImageItem
import app.home.items.PinnedItem as PinnedItemsItem
import app.home.items.PlaylistItem2 as PlaylistItem
import app.home.items.ShareItem
import app.home.items.SpotlightCarouselItem
import app.home.items.TopAgendaItem
import app.home.items.UpNextItem
import app.mapper.Mapper

/**
 * Holds no state, so one instance can map any number of widget lists.
 */
class LanderItemMapper : Mapper<
    Pair<List<WidgetFragment>, FeedTab>,
    List<FeedItem>,
    > {
    override fun map(data: Pair<List<WidgetFragment>, FeedTab>): List<FeedItem> {
        val (widgetsList, feedTab) = data
        // HomeTab.valueOf throws IllegalArgumentException when the FeedTab name has no HomeTab
        // constant of the same name, so the two enums must share constant names.
        val tab = HomeTab.valueOf(feedTab.name)

        // mapIndexedNotNull passes the index from the original list, so fragments that give no
        // item leave gaps in positions. For example, widgets [carousel, unrecognised, CTA] give a
        // Carousel at position 0 and a CTA at position 2.
        val params = widgetsList.mapIndexedNotNull { index, widget ->

            val carousel = widget.onWidgetCarousel
            val carouselComponent = carousel?.let {
                // Plain carousel cards carry only hash and caption, and the five remaining
                // CarouselItem fields stay null. A missing hide_progress_on_cards counts as false.
                Carousel(
                    id = carousel.id,
                    title = carousel.title,
                    position = index,
                    tab = tab,
                    typeTag = carousel.type.rawValue,
                    subtitle = carousel.subtitle,
                    items = ArrayList(carousel.items.map { item ->
                        CarouselItem(item.hash, item.caption, null, null, null, null, null)
                    }),
                    isHidingProgress = carousel.hide_progress_on_cards ?: false
                )
            }

            val spotlightCarousel = widget.onWidgetSpotlightCarousel
            val spotlightCarouselComponent = spotlightCarousel?.let {
                // Unlike the plain carousel, spotlight cards also copy subtitle, release date,
                // title, CTA url and image url.
                SpotlightCarouselItem(
                    id = spotlightCarousel.id,
                    title = spotlightCarousel.title,
                    position = index,
                    tab = tab,
                    typeTag = spotlightCarousel.type.rawValue,
                    items = ArrayList(spotlightCarousel.items.map { item ->
                        CarouselItem(
                            id = item.hash,
                            caption = item.caption,
                            subtitle = item.subtitle,
                            releaseDate = item.release_date,
                            title = item.title,
                            link = item.cta_url,
                            imageUrl = item.image_url,
                        )
                    }),
                )
            }

            val upNext = widget.onWidgetUpNext
            val upNextComponent = upNext?.let {
                // Up next, CTA, top agenda, downloads and pinned widgets all map to the same five
                // fields: id, title, position, tab and raw type value.
                UpNextItem(it.id, it.title, index, tab, it.type.rawValue)
            }

            val cta = widget.onWidgetCTA
            val ctaComponent = cta?.let {
                CallToAction(cta.id, cta.title, index, tab, cta.type.rawValue)
            }

            val image = widget.onWidgetImage
            val imageComponent = image?.let {
                // The mobile URL becomes imageUrl and the desktop URL becomes imageTabletUrl.
                ImageItem(
                    id = image.id,
                    title = image.title,
                    position = index,
                    tab = tab,
                    typeTag = image.type.rawValue,
                    imageUrl = image.urlMobile,
                    imageTabletUrl = image.urlDesktop,
                    deepLink = image.deeplink,
                )
            }

            val topAgenda = widget.onWidgetTopAgenda
            val topAgendaComponent = topAgenda?.let {
                TopAgendaItem(topAgenda.id, topAgenda.title, index, tab, topAgenda.type.rawValue)
            }

            val downloads = widget.onWidgetDownloads
            val downloadsComponent = downloads?.let {
                DownloadsItem(downloads.id, downloads.title, index, tab, downloads.type.rawValue)
            }

            val share = widget.onWidgetShare
            val shareComponent = share?.let {
                ShareItem(
                    id = share.id,
                    title = share.title,
                    position = index,
                    tab = tab,
                    typeTag = share.type.rawValue,
                    subtitle = share.subtitle,
                    imageUrl = share.share_image_url,
                    backgroundImageLightUrl = share.share_background_image_light_url,
                    backgroundImageDarkUrl = share.share_background_image_dark_url,
                    ctaText = share.cta_text,
                )
            }

            val topBar = widget.onWidgetButtonBar
            val topBarModel = topBar?.let {
                // A null barItems list becomes an empty list and a null deeplink becomes an empty
                // string, so ButtonBar always gets a list and each BarItem a non-null deeplink.
                ButtonBar(
                    id = topBar.id,
                    title = topBar.title,
                    position = index,
                    tab = tab,
                    typeTag = topBar.type.rawValue,
                    isActive = topBar.active,
                    barItems = ArrayList(topBar.barItems?.map { item ->
                        BarItem(item.hash, item.deeplink ?: "", item.label)
                    } ?: listOf()),
                )
            }

            val collection = widget.onWidgetCollection
            val collectionModel = collection?.let {
                // A null subtitle becomes an empty string. The subtype is matched to a
                // CollectionSubtype constant by name, ignoring case. A null subtype, or a name
                // with no matching constant, gives a null subtype rather than an exception.
                Collection2(
                    id = collection.id,
                    title = collection.title,
                    position = index,
                    tab = tab,
                    typeTag = collection.type.rawValue,
                    isActive = collection.active,
                    collectionId = collection.collection_id,
                    subtitle = collection.subtitle ?: "",
                    subtype = collection.subtype?.let { subtype ->
                        CollectionSubtype.entries.firstOrNull { it.name.equals(subtype.name, ignoreCase = true) }
                    },
                )
            }

            val playlist = widget.onWidgetPlaylist
            val playlistComponent = playlist?.let {
                PlaylistItem(
                    id = playlist.id,
                    title = playlist.title,
                    position = index,
                    tab = tab,
                    typeTag = playlist.type.rawValue,
                    isActive = playlist.active,
                    hash = playlist.hash,
                )
            }

            val pinnedItemsComponent = widget.onWidgetPinned
            val pinnedItems = pinnedItemsComponent?.let {
                PinnedItemsItem(
                    pinnedItemsComponent.id,
                    pinnedItemsComponent.title,
                    index,
                    tab,
                    pinnedItemsComponent.type.rawValue,
                )
            }

            // The first widget type present wins
            var resultingComponent: FeedItem? = null
            // Every present variant has been built before this choice. List order sets priority,
            // so a fragment carrying both a carousel and a CTA maps to the Carousel.
            listOf(
                carouselComponent,
                spotlightCarouselComponent,
                upNextComponent,
                ctaComponent,
                imageComponent,
                topAgendaComponent,
                downloadsComponent,
                shareComponent,
                topBarModel,
                collectionModel,
                playlistComponent,
                pinnedItems,
            ).forEach { component ->
                if (component != null && resultingComponent == null) {
                    resultingComponent = component
                    // return@forEach only leaves this lambda call, not the loop. The
                    // resultingComponent == null check is what stops later candidates from
                    // replacing the first one.
                    return@forEach
                }
            }

            // A null here drops the fragment from the result through mapIndexedNotNull.
            resultingComponent
        }.ifEmpty {
            // An empty result turns into null so that the defaults below are used. This happens
            // for an empty input list and for fragments that have no recognised variant.
            null
        }

        // Fallback feed with fixed ids and positions 0, 2, 5 and 6, all placed on the requested
        // tab.
        val defaults = listOf(
            TopAgendaItem("1", "", 0, tab, "up_next"),
            CallToAction("3", "", 2, tab, "cta"),
            UpNextItem("6", "Continue Listening", 5, tab, "continue_listening"),
            DownloadsItem("7", "Downloaded Content", 6, tab, "downloads"),
        )

        // The defaults are used only when params is null. A non-empty mapped list is never merged
        // with them.
        return params ?: defaults
    }
}
