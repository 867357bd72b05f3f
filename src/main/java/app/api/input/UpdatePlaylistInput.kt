package app.api.input

import hh.OptionalInput

/**
 * Each field is optional so a partial update can leave parts unchanged.
 */
data class UpdatePlaylistInput(
    val title: OptionalInput<String>,
    val description: OptionalInput<String>,
    val items: OptionalInput<List<PlaylistItemInput>>,
)
