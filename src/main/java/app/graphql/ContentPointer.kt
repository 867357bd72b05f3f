/*
 * Content pointer with its hashes, id, last play Instant and an up-next hide flag.
 */
package app.graphql

import kotlinx.datetime.Instant


data class ContentPointer(
    val hash: String,
    val id: String,
    val parent_hash: String,
    val last_played_at: Instant,
    val hide_from_up_next: Boolean,
)
