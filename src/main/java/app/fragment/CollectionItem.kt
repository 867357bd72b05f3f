/*
 * Holds one collection entry: its hash, item type and an optional caption.
 */
package app.fragment

import app.api.input.CollectionItemType

data class CollectionItem(
    val hash: String,
    val type: CollectionItemType,
    val caption: String?,
) {
    override fun toString(): String = "Collection_item(hash=$hash, type=$type, caption=$caption)"
}
