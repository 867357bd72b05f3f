/*
 * Holds the reflections expiry as an Instant and its list of items.
 */
package app.graphql

import kotlinx.datetime.Instant

data class Reflections(
    val expiry_date: Instant,
    val items: List<ReflectionItem>
)
