/*
 * Holds one quote as the quote service delivers it and the local quote store saves it, in lists.
 */
package app.quote3

import kotlinx.datetime.Instant

data class QuoteDataModel(
    val id: String,
    val authorId: String?,
    val readerId: String?,
    val text: String,
    val imageUri: String?,
    val imagePosition: CollectionKind,
    val courseId: String?,
    val quoteType: CollectionVisibility,
    val notificationDate: Instant?,
)
