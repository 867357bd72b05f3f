/*
 * Holds a stored quote plus the names of its author, reader, course and pack; QuoteFlowFunction
 * passes it to quoteDataMapper for conversion.
 */
package app.quote3

import kotlinx.datetime.Instant

data class QuoteDetailsDataModel(
    val id: String,
    val authorId: String?,
    val authorName: String?,
    val readerId: String?,
    val readerName: String?,
    val courseId: String?,
    val courseTitle: String?,
    val packId: String?,
    val packName: String?,
    val text: String,
    val imageUri: String?,
    val imagePosition: CollectionKind,
    val notificationDate: Instant?,
    val quoteType: CollectionVisibility,
)
