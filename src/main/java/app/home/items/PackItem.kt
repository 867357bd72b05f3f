/*
 * Wraps a pack model as a content item and passes pack.id to ContentItem.
 */
package app.home.items

import app.category.PackModel

data class PackItem(
    val pack    : PackModel,
    val caption : String?,
    override val subtitle : String?,
) : ContentItem(pack.id)
