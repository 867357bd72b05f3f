package app.collection

import app.content2.ContentItem

/**
 * This corresponds to a content item
 */
data class PackItem(
    val pack: ContentItem,
    val caption: String,
) : CollectionItem() {
    /**
     * Prints the caption beside the nested pack's own text.
     */
    override fun toString(): String = "Pack(pack=$pack, caption=$caption)"
}
