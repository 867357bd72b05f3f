/*
 * Quote record pairing each optional author, reader, course and pack id with a display name.
 */
package app.entity

import kotlinx.datetime.Instant

/**
 * Besides id and text, only the image position and quote type are non-null.
 */
data class QuoteDetailsEntityData(
    val id: String,
    val text: String,
    val imageUri: String?,
    val imagePosition: Alignment,
    val authorId: String?,
    val authorName: String?,
    val readerId: String?,
    val readerName: String?,
    val courseId: String?,
    val courseTitle: String?,
    val packId: String?,
    val packName: String?,
    val notificationDate: Instant?,
    val quoteType: LinkTarget
)
