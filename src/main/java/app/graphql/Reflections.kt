package app.graphql

import kotlinx.datetime.Instant as Timestamp

/**
 * Both fields are non-null; a missing expiry_date fails parsing.
 */
data class Reflections(
    val expiry_date: Timestamp,
    val items: List<ReflectionItem>
)
