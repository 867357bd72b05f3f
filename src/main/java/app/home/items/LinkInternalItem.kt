/*
 * Describes a content item that points inward through an optional deeplink and image.
 */
package app.home.items

/**
 * Passes LinkType.Internal.value to ContentItem instead of a per-item id.
 */
data class LinkInternalItem(
    val caption  : String?,
    override val subtitle : String?,
    val title    : String,
    val deeplink : String?,
    val imageUrl : String?
) : ContentItem(LinkType.Internal.value)
