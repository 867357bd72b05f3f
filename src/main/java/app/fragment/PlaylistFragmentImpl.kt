package app.fragment

import app.api.input.PlaylistType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class PlaylistFragmentImpl(
    val createdAt: k_2,
    val description: String?,
    val id: String,
    val clientId: String?,
    val image: Image?,
    val items: List<Any?>,
    val title: String,
    val type: PlaylistType,
    val updatedAt: k_2,
    val newUntil: k_2?
)
