/*
 * Pairs a tag id and string value with a notification category.
 */
package app.tags

data class TagModel(
    val id: String,
    val type: NotificationCategory,
    val value: String
)
