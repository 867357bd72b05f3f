package app.quote3

import kotlinx.datetime.Instant as r_2

/**
 * Quote row as stored locally; the nullable ids and image may be absent on any quote.
 */
data class QuoteDataModel(
    val id: String,
    val authorId: String?,
    val readerId: String?,
    val text: String,
    val imageUri: String?,
    val imagePosition: CollectionKind,
    val courseId: String?,
    val quoteType: CollectionVisibility,
    val notificationDate: r_2?,
)
