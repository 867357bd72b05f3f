package app.quotes

import kotlinx.datetime.Instant

/**
 * A quote as the app shows it: its text with the names of its author, reader, course and pack
 * (each may be missing), its background image and where the image is placed, and where it leads.
 */
data class QuoteModel(
    val quoteId: String,
    val authorName: String?,
    val authorId: String?,
    val readerName: String?,
    val readerId: String?,
    val courseId: String?,
    val courseTitle: String?,
    val packId: String?,
    val packName: String?,
    val text: String,
    val imageUri: String?,
    val imagePosition: ImagePosition,
    val quoteType: QuoteType,
    val notificationDate: Instant?,
)
