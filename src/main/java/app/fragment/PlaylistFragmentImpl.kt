package app.fragment

import kotlinx.datetime.Instant as Timestamp

import app.api.input.PlaylistType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class PlaylistFragmentImpl(
    val createdAt: Timestamp,
    val description: String?,
    val id: String,
    val clientId: String?,
    val image: Image?,
    val items: List<Any?>,
    val title: String,
    val type: PlaylistType,
    val updatedAt: Timestamp,
    val newUntil: Timestamp?
)
