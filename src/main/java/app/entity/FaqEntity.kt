/*
 * Holds one FAQ entry: an id, a title and its content.
 */
package app.entity

data class FaqEntity(
    val id: String,
    val title: String,
    val content: String,
)
