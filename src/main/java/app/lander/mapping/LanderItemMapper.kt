package app.lander.mapping

import app.feed.BarItem
import app.di9.ButtonBar
import app.di9.CallToAction
import app.di9.Carousel
import app.di9.CarouselItem
import app.di9.Collection2
import app.di9.CollectionOrderModel
import app.di9.DownloadsItem
import app.di9.FeedItem
import app.di9.FeedTab
import app.di9.ImageItem
import app.di9.PinnedItemsItem
import app.di9.PlaylistItem
import app.di9.ShareItem
import app.di9.SpotlightCarouselItem
import app.di9.TopAgendaItem
import app.di9.UpNextItem
import app.fragment.WidgetFragment
import app.home.items.LinkType
import app.mapper.Mapper

internal class LanderItemMapper : Mapper<
    Pair<List<WidgetFragment>, FeedTab>,
    List<FeedItem>,
    > {
    override fun map(data: Pair<List<WidgetFragment>, FeedTab>): List<FeedItem> {
        val (widgetsList, tab) = data

        // Position is the widget's index in the input list, counting dropped widgets too, so
        // positions can have gaps. For example, if widget 1 of [carousel, unknown, cta] is
        // dropped, the cta keeps position 2.
        val params = widgetsList.mapIndexedNotNull { index, widget ->

            val carousel = widget.onWidgetCarousel
            val carouselComponent = carousel?.let {
                Carousel(
                    id = carousel.id,
                    title = carousel.title,
                    position = index,
                    parentTab = tab,
                    component = carousel.component.value,
                    subtitle = carousel.subtitle,
                    items = carousel.items.map { item ->
                        CarouselItem(item.hash,
                            item.caption,
                            null,
                            null)
                    },
                    isActive = carousel.isActive,
                    isHidingProgressIndicator = carousel.isHidingProgressIndicator ?: false
                )
            }

            val spotlightCarousel = widget.onWidgetSpotlightCarousel
            val spotlightCarouselComponent = spotlightCarousel?.let {
                SpotlightCarouselItem(
                    id = spotlightCarousel.id,
                    title = spotlightCarousel.title,
                    position = index,
                    parentTab = tab,
                    component = spotlightCarousel.component.value,
                    items = spotlightCarousel.items.map { item ->
                        CarouselItem(
                            id = item.id,
                            text = item.text,
                            caption = if (LinkType.entries.map { it.value }.contains(item.id)) {
                                item.linkCaption
                            } else {
                                item.caption
                            },
                            image = item.image,
                            hash = item.hash,
                            isBoosted = item.isBoosted,
                            startsAt = item.startsAt,
                        )
                    },
                    isActive = spotlightCarousel.isActive,
                )
            }

            val upNext = widget.onWidgetUpNext
            val upNextComponent = upNext?.let {
                UpNextItem(
                    id = it.id,
                    title = it.title,
                    position = index,
                    parentTab = tab,
                    component = it.component.value,
                    isActive = it.isActive,
                )
            }

            val cta = widget.onWidgetCTA
            val ctaComponent = cta?.let {
                CallToAction(
                    id = cta.id,
                    title = cta.title,
                    position = index,
                    parentTab = tab,
                    component = cta.component.value,
                    isActive = cta.isActive,
                )
            }

            val image = widget.onWidgetImage
            val imageComponent = image?.let {
                ImageItem(
                    id = image.id,
                    title = image.title,
                    position = index,
                    parentTab = tab,
                    component = image.component.value,
                    hexBackgroundColor = image.hexBackgroundColor,
                    backgroundImage = image.backgroundImage,
                    promoImage = image.promoImage,
                    isActive = image.isActive,
                )
            }

            val topAgenda = widget.onWidgetTopAgenda
            val topAgendaComponent = topAgenda?.let {
                TopAgendaItem(
                    id = topAgenda.id,
                    title = topAgenda.title,
                    position = index,
                    parentTab = tab,
                    component = topAgenda.component.value,
                    isActive = topAgenda.isActive,
                )
            }

            val downloads = widget.onWidgetDownloads
            val downloadsComponent = downloads?.let {
                DownloadsItem(
                    id = downloads.id,
                    title = downloads.title,
                    position = index,
                    parentTab = tab,
                    component = downloads.component.value,
                    isActive = downloads.isActive,
                )
            }

            val share = widget.onWidgetShare
            val shareComponent = share?.let {
                ShareItem(
                    id = share.id,
                    title = share.title,
                    position = index,
                    parentTab = tab,
                    component = share.component.value,
                    subtitle = share.subtitle,
                    text = share.text,
                    image = share.image,
                    url = share.url,
                    thumbnail = share.thumbnail,
                    isActive = true,
                )
            }

            val topBar = widget.onWidgetButtonBar
            val topBarModel = topBar?.let {
                ButtonBar(
                    id = topBar.id,
                    title = topBar.title,
                    position = index,
                    parentTab = tab,
                    component = topBar.component.value,
                    isActive = topBar.isActive,
                    items = topBar.items?.map { item ->
                        BarItem(item.id,
                            item.title ?: "",
                            item.url,
                        )
                    } ?: listOf(),
                )
            }

            val collection = widget.onWidgetCollection
            val collectionModel = collection?.let {
                Collection2(
                    id = collection.id,
                    title = collection.title,
                    position = index,
                    parentTab = tab,
                    component = collection.component.value,
                    isActive = collection.isActive,
                    collectionId = collection.collectionId,
                    subtitle = collection.subtitle ?: "",
                    order = collection.order?.let { CollectionOrderModel.Companion.from(it.value) },
                )
            }

            val playlist = widget.onWidgetPlaylist
            val playlistComponent = playlist?.let {
                PlaylistItem(
                    id = playlist.id,
                    title = playlist.title,
                    position = index,
                    parentTab = tab,
                    component = playlist.component.value,
                    isActive = playlist.isActive,
                    playlistId = playlist.playlistId,
                )
            }

            val pinnedItemsComponent = widget.onWidgetPinned
            val pinnedItems = pinnedItemsComponent?.let {
                PinnedItemsItem(
                    id = pinnedItemsComponent.id,
                    title = pinnedItemsComponent.title,
                    position = index,
                    parentTab = tab,
                    component = pinnedItemsComponent.component.value,
                    isActive = pinnedItemsComponent.isActive,
                )
            }

            // The first widget type present wins
            var resultingComponent: FeedItem? = null
            // The order of this list is the precedence when a widget carries more than one type: a
            // carousel beats everything, and pinned items lose to all others. Reordering it
            // changes which item a mixed widget becomes.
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
                    // This return only skips to the next element; the null check on
                    // resultingComponent is what keeps the first match.
                    return@forEach
                }
            }

            resultingComponent
        }.ifEmpty {
            null
        }

        // These positions 0, 2, 5 and 6 are fixed and leave gaps, and each item is active. The
        // component strings are written out here instead of coming from a widget.
        val defaults = listOf(
            TopAgendaItem("1", "", 0, tab, "up_next", true),
            CallToAction("3", "", 2, tab, "cta", true,),
            UpNextItem("6", "Continue Listening", 5, tab, "continue_listening", true),
            DownloadsItem("7", "Downloaded Content", 6, tab, "downloads", true),
        )

        // Only a widget list that maps to nothing falls back to the fixed defaults. A list with
        // even one recognised widget is returned as is and never merged with them.
        return params ?: defaults
    }
}
