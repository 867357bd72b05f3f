/*
 * Translates between stored feed widget rows and feed item models in both directions. toModel
 * reads one widget row together with its carousel and bar child rows, picks the model class from
 * the row's widget type, and copies the shared fields plus the type-specific ones. toEntity does
 * the reverse by matching the model's runtime class. It builds the widget row through the local
 * getWidget helper and, for carousels and button bars, builds child rows keyed to the widget's id.
 * Tabs cross between FeedTab and TabType by constant name, so a name missing from either side
 * makes the conversion throw.
 */
package app.mapper7

import app.entity.ChatMode
import app.entity.TabType
import app.entity.WidgetBarItemEntity
import app.entity.WidgetCarouselEntity
import entity.WidgetEntity
import entity.WidgetType
import app.entity.WidgetWithCarouselItemsEntity
import app.di9.BarItem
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
import app.mapping5.EntityMapper as EntityMapper2

/**
 * Holds no state, so one instance can serve any number of conversions in either direction.
 */
class WidgetMapper() : EntityMapper2<WidgetWithCarouselItemsEntity, FeedItem> {
    /**
     * Every branch fills blockId, title, position, tab and typeTag from the widget row; branches
     * differ only in which optional columns and child lists they read, and the result depends only
     * on the argument.
     */
    override fun toModel(entity: WidgetWithCarouselItemsEntity): FeedItem {
        val widget: WidgetEntity =
            entity.widget
        // Both child lists are read up front, though only Carousel, SpotlightCarousel and
        // ButtonBar use them.
        val carouselItems: List<WidgetCarouselEntity> =
            entity.carouselItems
        val barItems: List<WidgetBarItemEntity> =
            entity.barItems
        // The stored tab is looked up in FeedTab by its constant name, so a tab named X becomes
        // FeedTab.X; a name FeedTab lacks makes valueOf throw IllegalArgumentException and fails
        // the whole read.
        val tab: FeedTab =
            FeedTab.valueOf(
                value =
                    widget.tab.name,
            )

        // The when is an expression over the row's type: each handled WidgetType yields exactly
        // one model class, and Pack yields none.
        return when (
            widget.type
        ) {
            // CTA, UpNext, Downloads, TopAgenda and PinnedItems carry only the shared fields; the
            // models differ only in naming their flag isActive or active.
            WidgetType.CTA -> {
                CallToAction(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    isActive =
                        widget.isActive,
                )
            }

            // UpNextItem names its flag active, filled from the same isActive column.
            WidgetType.UpNext -> {
                UpNextItem(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    active =
                        widget.isActive,
                )
            }

            WidgetType.Downloads -> {
                DownloadsItem(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    active =
                        widget.isActive,
                )
            }

            WidgetType.TopAgenda -> {
                TopAgendaItem(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    active =
                        widget.isActive,
                )
            }

            // Carousel reads subtitle and isHidingProgress from the widget row and turns each
            // carousel child row, in list order, into a CarouselItem built from id, caption,
            // subtitle and publicationDateTime only; an empty child list gives a carousel with no
            // items.
            WidgetType.Carousel -> {
                Carousel(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    subtitle =
                        widget.subtitle,
                    items =
                        carouselItems
                            .map { item -> CarouselItem(item.id, item.caption, item.subtitle, item.publicationDateTime) },
                    isActive =
                        widget.isActive,
                    isHidingProgress =
                        widget.isHidingProgress,
                )
            }

            // imageUrl is required here, and a null one makes !! throw NullPointerException. A
            // missing tablet URL falls back to imageUrl, so a row with only imageUrl set yields
            // that URL for both fields.
            WidgetType.Image -> {
                ImageItem(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    imageUrl =
                        widget.imageUrl!!,
                    imageTabletUrl =
                        widget.imageTabletUrl
                            ?: widget.imageUrl,
                    deepLink =
                        widget.deepLink,
                    isActive =
                        widget.isActive,
                )
            }

            // The deepLink column holds the Share item's ctaText; toEntity writes ctaText back
            // into deepLink, so a round trip keeps it.
            WidgetType.Share -> {
                ShareItem(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    subtitle =
                        widget.subtitle,
                    imageUrl =
                        widget.imageUrl,
                    backgroundImageLightUrl =
                        widget.backgroundImageLightUrl,
                    backgroundImageDarkUrl =
                        widget.backgroundImageDarkUrl,
                    ctaText =
                        widget.deepLink,
                    active =
                        widget.isActive,
                )
            }

            // SpotlightCarousel passes all seven child fields, adding title, link and imageUrl to
            // what Carousel reads; it takes no subtitle or isHidingProgress from the widget row.
            WidgetType.SpotlightCarousel -> {
                SpotlightCarouselItem(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    items =
                        carouselItems
                            .map { item -> CarouselItem(item.id, item.caption, item.subtitle, item.publicationDateTime, item.title, item.link, item.imageUrl) },
                    active =
                        widget.isActive,
                )
            }

            // Each bar child row becomes a BarItem from its id, deepLink and label, keeping list
            // order.
            WidgetType.ButtonBar -> {
                ButtonBar(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    barItems =
                        barItems
                            .map { item -> BarItem(item.id, item.deepLink, item.label) },
                    isActive =
                        widget.isActive,
                )
            }

            // The hashes column carries the collection id, and a null hashes or subtitle becomes
            // an empty string. subType is passed to CollectionOrderModel.fromName by its ChatMode
            // constant name, ChatMode.None included.
            WidgetType.Collection -> {
                Collection2(
                    blockId =
                        widget.id,
                    title =
                        widget.title,
                    position =
                        widget.position,
                    tab =
                        tab,
                    typeTag =
                        widget.typeTag,
                    isActive =
                        widget.isActive,
                    collectionId =
                        widget.hashes
                            ?: "",
                    subtitle =
                        widget.subtitle
                            ?: "",
                    subtype =
                        CollectionOrderModel.fromName(widget.subType.name),
                )
            }

            // A Pack row cannot be read and throws IllegalStateException; no branch of toEntity
            // writes WidgetType.Pack either.
            WidgetType.Pack -> throw IllegalStateException("WidgetType.Pack is no longer supported")

            // Playlist takes its hash from the hashes column, or an empty string when that column
            // is null.
            WidgetType.Playlist -> {
                PlaylistItem(
                    blockId = widget.id,
                    title = widget.title,
                    position = widget.position,
                    tab = tab,
                    typeTag = widget.typeTag,
                    active = widget.isActive,
                    hash = widget.hashes
                        ?: "",
                )
            }

            // PinnedItems carries only the shared fields.
            WidgetType.PinnedItems -> {
                PinnedItemsItem(
                    blockId = widget.id,
                    title = widget.title,
                    position = widget.position,
                    tab = tab,
                    typeTag = widget.typeTag,
                    active = widget.isActive,
                )
            }
        }
    }

    /**
     * Builds one widget row per model and, for Carousel, SpotlightCarousel and ButtonBar, the
     * child rows that toModel reads back; each child row's widgetId is set to the model's blockId
     * so it refers to its parent.
     */
    override fun toEntity(model: FeedItem): WidgetWithCarouselItemsEntity {
        // The model's tab is looked up in TabType by constant name; getWidget reads this value
        // from the enclosing scope, so every row built in this call gets the same tab.
        val tab = TabType.valueOf(model.tab.name)

        // Local helper that fills a WidgetEntity; only type, position, id, title, isActive and
        // typeTag must be given, and the rest default to null except isHidingProgress, which
        // defaults to false.
        fun getWidget(
            widgetType: WidgetType,
            position: Int,
            hashes: String? = null,
            subtitle: String? = null,
            imageUrl: String? = null,
            imageTabletUrl: String? = null,
            deeplink: String? = null,
            isHidingProgress: Boolean? = false,
            isActive: Boolean,
            typeTag: String?,
            subType: ChatMode? = null,
            id: String,
            title: String,
            backgroundImageLightUrl: String? = null,
            backgroundImageDarkUrl: String? = null,
        ): WidgetEntity {
            // A null subType stores ChatMode.None and a null isHidingProgress stores false, so
            // neither column is null when written from here.
            return WidgetEntity(
                id = id,
                title = title,
                position = position,
                subtitle = subtitle,
                type = widgetType,
                imageUrl = imageUrl,
                imageTabletUrl = imageTabletUrl,
                backgroundImageLightUrl = backgroundImageLightUrl,
                backgroundImageDarkUrl = backgroundImageDarkUrl,
                deepLink = deeplink,
                tab = tab,
                isActive = isActive,
                subType = subType
                    ?: ChatMode.None,
                isHidingProgress = isHidingProgress
                    ?: false,
                typeTag = typeTag,
                hashes = hashes,
            )
        }

        // hashes carries the collection id for Collection and the hash for Playlist
        return when (model) {
            is CallToAction -> {
                // with(model) makes the model's properties readable by bare name, so position,
                // blockId and the rest below are the model's values; CTA fills only the required
                // helper arguments.
                with(model) {
                    val widget =
                        getWidget(
                            widgetType = WidgetType.CTA,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = isActive,
                            typeTag = typeTag,
                        )
                    // Only the widget is passed; the child lists take whatever defaults
                    // WidgetWithCarouselItemsEntity declares.
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                    )
                }
            }
            is UpNextItem ->
                with(model) {
                    // The model's active flag is written to the row's isActive column.
                    val widget =
                        getWidget(
                            widgetType = WidgetType.UpNext,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = active,
                            typeTag = typeTag,
                        )
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                    )
                }

            is DownloadsItem ->
                with(model) {
                    val widget =
                        getWidget(
                            widgetType = WidgetType.Downloads,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = active,
                            typeTag = typeTag,
                        )
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                    )
                }

            is TopAgendaItem ->
                with(model) {
                    val widget =
                        getWidget(
                            widgetType = WidgetType.TopAgenda,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = active,
                            typeTag = typeTag,
                        )
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                    )
                }

            is Carousel ->
                with(model) {
                    // Carousel stores its subtitle and copies isHidingProgress from the model; no
                    // image or deep link columns are set.
                    val widget =
                        getWidget(
                            widgetType = WidgetType.Carousel,
                            subtitle = subtitle,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = isActive,
                            isHidingProgress = isHidingProgress,
                            typeTag = typeTag,
                        )
                    // Each CarouselItem becomes a child row, with releaseDate stored in
                    // publicationDateTime; title, link and imageUrl are written as well, though
                    // the Carousel branch of toModel does not read them back.
                    val carouselWidgetItems =
                        items.map {
                            item ->
                            WidgetCarouselEntity(
                                id = item.id,
                                widgetId = blockId,
                                caption = item.caption,
                                subtitle = item.subtitle,
                                publicationDateTime = item.releaseDate,
                                title = item.title,
                                link = item.link,
                                imageUrl = item.imageUrl,
                            )
                        }
                    // The widget and its carousel rows are returned together in one result, and
                    // barItems is left unset.
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                        carouselItems = carouselWidgetItems,
                    )
                }

            is ImageItem ->
                with(model) {
                    // Both image URLs and the deep link are stored. When imageTabletUrl came from
                    // the toModel fallback, the row now holds the same URL in both image columns.
                    val widget =
                        getWidget(
                            widgetType = WidgetType.Image,
                            imageUrl = imageUrl,
                            imageTabletUrl = imageTabletUrl,
                            deeplink = deepLink,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = isActive,
                            typeTag = typeTag,
                        )
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                    )
                }

            is SpotlightCarouselItem ->
                with(model) {
                    // SpotlightCarousel passes no subtitle or isHidingProgress, so the helper's
                    // default false is stored for the latter.
                    val widget =
                        getWidget(
                            widgetType = WidgetType.SpotlightCarousel,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = active,
                            typeTag = typeTag,
                        )
                    // Child rows are built exactly as for Carousel, each tied to its parent
                    // through widgetId = blockId.
                    val carouselWidgetItems =
                        items.map {
                            item ->
                            WidgetCarouselEntity(
                                id = item.id,
                                widgetId = blockId,
                                caption = item.caption,
                                subtitle = item.subtitle,
                                publicationDateTime = item.releaseDate,
                                title = item.title,
                                link = item.link,
                                imageUrl = item.imageUrl,
                            )
                        }
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                        carouselItems = carouselWidgetItems,
                    )
                }

            is ButtonBar -> {
                with(model) {
                    val widget =
                        getWidget(
                            widgetType = WidgetType.ButtonBar,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = isActive,
                            typeTag = typeTag,
                        )
                    // Each BarItem becomes a bar child row, with the model's deeplink stored in
                    // the row's deepLink column.
                    val widgetBarItems =
                        barItems.map {
                            WidgetBarItemEntity(
                                widgetId = blockId,
                                id = it.id,
                                deepLink = it.deeplink,
                                label = it.label,
                            )
                        }
                    // Only barItems is supplied alongside the widget.
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                        barItems = widgetBarItems,
                    )
                }
            }

            is Collection2 ->
                with(model) {
                    // collectionId is stored in hashes, the column toModel reads for Collection.
                    val widget =
                        getWidget(
                            widgetType = WidgetType.Collection,
                            position = position,
                            subtitle = subtitle,
                            hashes = collectionId,
                            subType =
                                ChatMode
                                    .entries
                                    .firstOrNull {
                                        // The model's subtype name is compared with each ChatMode
                                        // constant ignoring case, and the first match wins; a null
                                        // subtype or no match stores ChatMode.None. A subtype
                                        // whose name differs from a ChatMode constant only in
                                        // letter case still maps to that constant.
                                        subtype?.name?.equals(
                                            other = it.name,
                                            ignoreCase = true,
                                        ) ?: false
                                    } ?: ChatMode.None,
                            id = blockId,
                            title = title,
                            isActive = isActive,
                            typeTag = typeTag,
                        )
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                    )
                }

            is ShareItem ->
                with(model) {
                    // ctaText goes into the deep link column, where toModel reads it from; the
                    // image and both background URLs are stored as given.
                    val widget =
                        getWidget(
                            widgetType = WidgetType.Share,
                            imageUrl = imageUrl,
                            backgroundImageLightUrl = backgroundImageLightUrl,
                            backgroundImageDarkUrl = backgroundImageDarkUrl,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = active,
                            subtitle = subtitle,
                            deeplink = ctaText,
                            typeTag = typeTag,
                        )
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                    )
                }

            is PlaylistItem ->
                with(model) {
                    // The playlist hash goes into hashes. An empty hash that toModel produced from
                    // a null column is stored as an empty string, not null.
                    val widget =
                        getWidget(
                            widgetType = WidgetType.Playlist,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = active,
                            typeTag = typeTag,
                            hashes = hash,
                        )
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                    )
                }

            is PinnedItemsItem ->
                with(model) {
                    // PinnedItems stores only the required fields.
                    val widget =
                        getWidget(
                            widgetType = WidgetType.PinnedItems,
                            position = position,
                            id = blockId,
                            title = title,
                            isActive = active,
                            typeTag = typeTag,
                        )
                    WidgetWithCarouselItemsEntity(
                        widget = widget,
                    )
                }
        }
    }
}
