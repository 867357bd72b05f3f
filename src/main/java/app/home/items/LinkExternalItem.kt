/*
 * Describes a content item that points outward through an optional link and image.
 */
package app.home.items

/**
 * Passes LinkType.External.value to ContentItem instead of a per-item id.
 */
data class LinkExternalItem(
    val caption  : String?,
    override val subtitle : String?,
    val title    : String,
    val link     : String?,
    val imageUrl : String?
) : ContentItem(LinkType.External.value)
