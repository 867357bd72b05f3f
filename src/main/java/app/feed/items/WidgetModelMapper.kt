/*
 * Converts a widget descriptor into the card view model the feed renders, or into null when the
 * widget and its item do not form a supported pair. Carousel and spotlight widgets send each
 * content item through the injected content mapper, with its list index as the position. Item
 * widgets pick the card from the subtype of their single item, and collection widgets become
 * collection cards. reverseMap always throws.
 */
package app.feed.items

import android.net.Uri
import app.content4.*
import app.home.items.ButtonBar
import app.home.items.Carousel
import app.home.items.Collection2
import app.feed.items.CTA
import app.home.items.Downloads
import app.home.items.ImageItem
import app.home.items.ShareItem
import app.home.items.TopAgendaItem
import app.home.items.UpNextItem
import app.mapper.Mapper
import widget2.CarouselWidget
import widget2.CollectionWidget
import widget2.ItemWidget
import widget2.SpotlightWidget
import widget2.WidgetId

class WidgetModelMapper(
    private val widgetContentMapper: Mapper<Params, ContentItem>
) : Mapper<WidgetId, BaseCard> {
    /**
     * The nullable result is how unsupported widgets are reported, so callers must handle null.
     */
    override fun map(model: WidgetId): BaseCard? {
        return model.toViewModel()
    }

    override fun reverseMap(viewModel: BaseCard): WidgetId {
        throw UnsupportedOperationException("This operation is not supported")
    }

    /**
     * Each branch returns a card or null, and none of them throws except where noted.
     */
    private fun WidgetId.toViewModel(): BaseCard? {
        return when (this) {
            is CarouselWidget -> {
                // Copying the property into a local val lets the when below smart-cast it.
                val item = item
                // Only a home Carousel item produces a card; any other item type inside a
                // CarouselWidget yields null.
                when (item) {
                    is Carousel -> {
                        // Each content item is mapped with its zero-based index as position. A
                        // null from the content mapper throws here rather than being dropped.
                        val list = items
                            .mapIndexed { index, contentItem ->
                                widgetContentMapper.map(Params(contentItem, index))!!
                            }
                        // The qualified name is needed because the home Carousel is imported under
                        // the same simple name.
                        app.content4.Carousel(
                            position = item.position,
                            id = item.id,
                            tag = item.typeTag,
                            title = item.title,
                            subtitle = item.subtitle,
                            items = list
                        )
                    }

                    else -> null
                }

            }

            is ItemWidget -> {
                // This again copies the item into a local val so it can be smart-cast by subtype.
                val item = this.item
                when (item) {
                    is Downloads -> {
                        // Downloads, top agenda, CTA and up-next cards carry only the shared
                        // fields: id, title, position and tag.
                        app.content4.Downloads(
                            id = item.id,
                            position = item.position,
                            tag = item.typeTag,
                            title = item.title
                        )
                    }

                    is TopAgendaItem -> {
                        app.content4.TopAgenda(
                            id = item.id,
                            position = item.position,
                            tag = item.typeTag,
                            title = item.title
                        )
                    }

                    is CTA -> {
                        app.content4.CallToAction(
                            id = item.id,
                            title = item.title,
                            position = item.position,
                            tag = item.typeTag
                        )
                    }

                    is UpNextItem -> {
                        app.content4.UpNext(
                            id = item.id,
                            title = item.title,
                            position = item.position,
                            tag = item.typeTag
                        )
                    }

                    is ImageItem -> {

                        // A missing deep link stays null. The phone and tablet image URLs are
                        // passed through as strings, without parsing.
                        app.content4.ImageCard(
                            id = item.id,
                            title = item.title,
                            position = item.position,
                            tag = item.typeTag,
                            deeplink = item.deepLink?.let { Uri.parse(it) },
                            smartphone = item.imageUrl,
                            tablet = item.imageTabletUrl
                        )
                    }

                    is ButtonBar -> {
                        // Each bar entry becomes a BarItem, with its label used as the caption; an
                        // empty list of bar items gives an empty list.
                        app.content4.ButtonBar(
                            id = item.id,
                            title = item.title,
                            position = item.position,
                            tag = item.typeTag,
                            items = item.barItems.map {
                                app.content4.BarItem(
                                    caption = it.label,
                                    deeplink = it.deeplink,
                                    id = it.id
                                )
                            }
                        )
                    }

                    is ShareItem -> {
                        // The subtitle becomes the description. Each optional image URL is parsed
                        // only when present, so an absent one stays null.
                        app.content4.ShareCard(
                            id = item.id,
                            title = item.title,
                            position = item.position,
                            tag = item.typeTag,
                            description = item.subtitle,
                            image = item.imageUrl?.let { Uri.parse(it) },
                            backgroundLight = item.backgroundImageLightUrl?.let { Uri.parse(it) },
                            backgroundDark = item.backgroundImageDarkUrl?.let { Uri.parse(it) },
                            cta = item.ctaText
                        )
                    }

                    else -> null
                }

            }

            is SpotlightWidget -> {
                // Unlike the carousel branch, there is no check on the item type, so every
                // spotlight widget yields a card.
                val item = item

                // This branch has the same index-as-position mapping as the carousel branch, and
                // the same rule that a null mapped item throws.
                val list =
                    items.mapIndexed { index, contentItem ->
                        widgetContentMapper.map(Params(contentItem, index))!!
                    }
                SpotlightCarousel(
                    id = item.id,
                    position = item.position,
                    title = item.title,
                    tag = item.typeTag,
                    items = list
                )
            }

            is CollectionWidget -> {
                // The cast is unconditional, so the item of a CollectionWidget must be a
                // Collection2; any other type throws ClassCastException instead of yielding null.
                val item = item as Collection2
                // uiType takes the CollectionType constant whose name matches the subtype's name
                // ignoring case. A null subtype, or a name that matches no constant, leaves it
                // null.
                app.content4.CollectionCard(
                    id = item.id,
                    position = item.position,
                    title = item.title,
                    tag = item.typeTag,
                    collectionSlug = item.collectionId,
                    subtitle = item.subtitle,
                    uiType = item.subtype?.name?.let { name ->
                        app.content4.CollectionType.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
                    }
                )
            }
            else -> {
                // Any other WidgetId type has no card.
                null
            }
        }
    }
}
