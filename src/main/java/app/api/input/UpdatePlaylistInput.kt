/*
 * Playlist update input with title, description and item list each Optional.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class UpdatePlaylistInput(
    val title: Optional<String>,
    val description: Optional<String>,
    val items: Optional<List<PlaylistItemInput>>,
)
