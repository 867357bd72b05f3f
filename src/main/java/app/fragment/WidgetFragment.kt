/*
 * Holds a widget's __typename together with twelve nullable fields, one per widget kind, such as
 * button bar, carousel and pinned item.
 */
package app.fragment

data class WidgetFragment(
    val __typename: String,
    val onWidgetButtonBar: WidgetButtonBar?,
    val onWidgetCarousel: OnWidgetCarousel?,
    val onWidgetCollection: OnWidgetCollection?,
    val onWidgetUpNext: WidgetUpNext?,
    val onWidgetCTA: OnWidgetCta?,
    val onWidgetDownloads: OnWidgetDownloads?,
    val onWidgetShare: CtaItem?,
    val onWidgetSpotlightCarousel: OnWidgetSpotlightCarousel?,
    val onWidgetTopAgenda: OnWidgetTopAgenda?,
    val onWidgetImage: OnWidgetImage?,
    val onWidgetPlaylist: OnWidgetPlaylist?,
    val onWidgetPinned: ItemSummary?
)
