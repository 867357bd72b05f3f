/*
 * Immutable record of one review: its id, author, review text and creation time.
 */
package org.quasania.android.data.home.model

import java.util.Date

data class ReviewDataModel(
    val id: String,
    val author: String,
    val review: String,
    val createdAt: Date
)
