/*
 * A single callable whose behaviour the constructor's type picks: case 0 maps optional author data
 * to an optional view item, and every other case unwraps an optional and, if a value is present,
 * asks the presenter to navigate and returns Unit.
 */
package app.search3

import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState

// Handles optional results for the search presenter; [type] selects which handler runs.
class EventDispatcher(val presenter: SearchPresenter, val type: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // The cast runs before the branch, so any input that is not an Optional throws
        // ClassCastException whatever the type.
        val optional = value as Optional<*>
        return when (type) {
            0 -> {
                // Maps loaded author details to a view item
                if (optional !is Empty) {
                    val viewItem = presenter.authorDetailsViewItemMapper.map(optional.getOrThrow())
                    if (viewItem != null) {
                        return Success(viewItem)
                    }
                }
                // Reached both for an Empty input and for a null mapper result, so both end as
                // Empty.
                Empty
            }
            1 -> {
                val trackPlaybackState = optional.getOrNull() as TrackPlaybackState?
                if (trackPlaybackState == null) {
                    Unit
                } else {
                    presenter.navigate(NavigateToPlayer(trackPlaybackState))
                    Unit
                }
            }
            2 -> {
                // Same effect as case 1: navigate to the player only when a playback state is
                // present.
                val trackPlaybackState2 = optional.getOrNull() as TrackPlaybackState?
                if (trackPlaybackState2 != null) {
                    presenter.navigate(NavigateToPlayer(trackPlaybackState2))
                }
                Unit
            }
            else -> {
                val authorDetailsViewItem = optional.getOrNull() as AuthorDetailsViewItem?
                if (authorDetailsViewItem != null) {
                    presenter.navigate(NavigateToSpeaker(authorDetailsViewItem))
                }
                Unit
            }
        }
    }
}
