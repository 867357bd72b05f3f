/*
 * Turns a widget and its subscription flag into a spotlight carousel view item, or null for any
 * widget that is not a ContentWidget. Items go through a delegate mapper one by one. Each result
 * is rebuilt as the same content subtype with its subtitle taken from the source item. The rebuilt
 * list feeds both the subscription items and a list of SpotlightCarouselItem rows derived field by
 * field, while the header's id, title, content and footer pass through unchanged.
 */
package app.widget3

import app.content4.ContentItem
import app.content4.CourseContent
import app.content4.LinkExternalContent
import app.content4.LinkInternalContent
import app.content4.PackContent
import app.content4.PlaylistContent

import app.feed.items.ItemParams

import app.spotlight.SpotlightCarouselItem

import contenttypes.ContentType

import app.mapper.Mapper

import subtitles.SubtitleType

import widget2.ContentWidget

class WidgetContentMapper(
    private val widgetContentMapper: Mapper<ItemParams, ContentItem>
) : Mapper<Params, WidgetSpotlightCarouselViewItem> {

    override fun map(model: Params): WidgetSpotlightCarouselViewItem? {
        return when (val widget = model.widget) {
            is ContentWidget -> {
                // The subscription check runs before mapping, so the delegate sees only the items
                // that will be shown. With an empty item list and the flag false, first() throws
                // NoSuchElementException; when subscribed, an empty list gives an empty carousel.
                val mappedContent = widget
                    .items
                    .let { content ->
                        // Without a subscription only the first item is shown
                        if (model.isSubscribed) {
                            content
                        } else {
                            listOf(content.first())
                        }
                    }
                    .mapIndexed { index, item ->
                        val params = ItemParams(content = item, position = index)
                        // Each ItemParams carries the item's index in the kept list, so positions
                        // run 0 to n-1 when subscribed and are 0 for the lone item otherwise. The
                        // !! turns a null from the delegate into a NullPointerException that
                        // aborts the whole mapping.
                        val mapped = widgetContentMapper.map(params)!!
                        // Each branch rebuilds the subtype the delegate returned and copies the
                        // other listed fields from it. The subtitle comes from the source item
                        // instead, with null replaced by an empty string, and the delegate's own
                        // subtitle is dropped. With no else branch, this when compiles only if the
                        // five cases cover every ContentItem subtype, so a new subtype needs a
                        // branch here.
                        when (mapped) {
                            is CourseContent -> {
                                // Course alone also carries headline, isConversation and type;
                                // isConversation later picks its carousel type label.
                                CourseContent(
                                    subtitle = item.subtitle ?: "",
                                    id = mapped.id,
                                    packId = mapped.packId,
                                    packType = mapped.packType,
                                    packTypeResImage = mapped.packTypeResImage,
                                    image = mapped.image,
                                    headline = mapped.headline,
                                    title = mapped.title,
                                    durationText = mapped.durationText,
                                    duration = mapped.duration,
                                    isDurationVisible = mapped.isDurationVisible,
                                    caption = mapped.caption,
                                    position = mapped.position,
                                    isAvailable = mapped.isAvailable,
                                    isConversation = mapped.isConversation,
                                    type = mapped.type
                                )
                            }
                            is PackContent -> {
                                // Pack keeps the pack and duration fields but has no headline;
                                // every pack is labelled a series.
                                PackContent(
                                    subtitle = item.subtitle ?: "",
                                    id = mapped.id,
                                    packId = mapped.packId,
                                    packType = mapped.packType,
                                    packTypeResImage = mapped.packTypeResImage,
                                    image = mapped.image,
                                    title = mapped.title,
                                    durationText = mapped.durationText,
                                    duration = mapped.duration,
                                    isDurationVisible = mapped.isDurationVisible,
                                    caption = mapped.caption,
                                    position = mapped.position,
                                    isAvailable = mapped.isAvailable
                                )
                            }
                            is PlaylistContent -> {
                                // Playlists keep only id, image, headline, title, caption,
                                // position and availability, and are labelled sessions.
                                PlaylistContent(
                                    subtitle = item.subtitle ?: "",
                                    id = mapped.id,
                                    image = mapped.image,
                                    headline = mapped.headline,
                                    title = mapped.title,
                                    caption = mapped.caption,
                                    position = mapped.position,
                                    isAvailable = mapped.isAvailable
                                )
                            }
                            is LinkExternalContent -> {
                                // External links keep their link and get the ExternalLink subtitle
                                // type in the carousel.
                                LinkExternalContent(
                                    subtitle = item.subtitle ?: "",
                                    id = mapped.id,
                                    image = mapped.image,
                                    title = mapped.title,
                                    caption = mapped.caption,
                                    position = mapped.position,
                                    link = mapped.link
                                )
                            }
                            is LinkInternalContent -> {
                                // Internal links keep their deeplink and get the InternalLink
                                // subtitle type.
                                LinkInternalContent(
                                    subtitle = item.subtitle ?: "",
                                    id = mapped.id,
                                    image = mapped.image,
                                    title = mapped.title,
                                    caption = mapped.caption,
                                    position = mapped.position,
                                    deeplink = mapped.deeplink
                                )
                            }
                        }
                    }
                val header = widget.header
                // subscriptionItems holds the rebuilt list as it is, while items maps that same
                // list, in the same order, to carousel rows. In each row a null image becomes an
                // empty string, duration is set only when isDurationVisible, and an empty caption
                // becomes null. The type label lowercases the enum name and capitalises its first
                // letter, so Series gives "series" and then "Series". locked inverts isAvailable.
                WidgetSpotlightCarouselViewItem(
                    id = header.id,
                    title = header.title,
                    content = header.content,
                    footer = header.footer,
                    subscriptionItems = mappedContent,
                    items = mappedContent.map { it ->
                        SpotlightCarouselItem(
                            id = it.id,
                            title = it.title,
                            subTitle = it.subtitle,
                            image = it.image?.toString().orEmpty(),
                            duration = if (it.isDurationVisible) it.durationText else null,
                            caption = if (!it.caption.isNullOrEmpty()) it.caption else null,
                            packTypeImage = it.packTypeResImage,
                            type = when (it) {
                                is PackContent -> ContentType.Series
                                is CourseContent -> {
                                    // Courses split on isConversation; every item that is neither
                                    // pack nor course falls through to Session.
                                    if (it.isConversation) {
                                        ContentType.Conversation
                                    } else {
                                        ContentType.Session
                                    }
                                }
                                else -> ContentType.Session
                            }.name.lowercase().replaceFirstChar { it.uppercase() },
                            locked = !it.isAvailable,
                            subtitleType = when (it) {
                                is LinkExternalContent -> SubtitleType.ExternalLink
                                is LinkInternalContent -> SubtitleType.InternalLink
                                else -> SubtitleType.Text
                            }
                        )
                    }
                )
            }
            else -> null
        }
    }

    /**
     * The mapping runs one way only: every call throws UnsupportedOperationException.
     */
    override fun reverseMap(viewModel: WidgetSpotlightCarouselViewItem): Params {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
