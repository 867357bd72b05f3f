/*
 * Holds a pinned item's id, type string and integer number.
 */
package app.entity

data class UserPinnedItemEntity(
    val id: String,
    val type: String,
    val number: Int,
)
