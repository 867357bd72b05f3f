/*
 * Quote record holding only ids for its author, reader and course, with no display names.
 */
package app.entity

import kotlinx.datetime.Instant

data class QuoteEntity(
    val id: String,
    val authorId: String?,
    val readerId: String?,
    val text: String,
    val courseId: String?,
    val imageUri: String?,
    val imagePosition: Alignment,
    val quoteType: LinkTarget,
    val notificationDate: Instant?
)
