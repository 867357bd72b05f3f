/*
 * Pairs an item's index in a list with its optional key.
 */
package app.compose2

data class ItemPosition(
    val index: Int,
    val key: Any?,
)
