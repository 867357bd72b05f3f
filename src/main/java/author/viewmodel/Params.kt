/*
 * Input for the screen mapper: author details, their content result, and an optional playback
 * state shared by every session row.
 */
package author.viewmodel

import course3.AuthorContentResult
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState

public data class Params(
    val authorDetails: AuthorDetailsViewItem,
    val contentResult: AuthorContentResult,
    val playbackState: TrackPlaybackState?
)
