/*
 * Immutable value pairing an id with a kotlinx.datetime Instant, a time-zone-independent point in
 * time.
 */
package app.entity

import kotlinx.datetime.Instant

data class MomentEntity(
    val id: String,
    val scheduledDate: Instant
)
