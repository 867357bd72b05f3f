/*
 * Draws one session row inside an animated visibility scope and hands its callbacks, its expanded
 * flag and the current state value to the shared list item renderer.
 */
package app.invalidation

import animation.VisibilityScope
import app.playlist.model.PlaylistViewItem
import app.playlist3.SessionRowViewItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.compose5.ComposeUtils
import functions.ComposableFunction3

class AnimatedItemVisibility (val key: SessionRowViewItem,
                              val onShow: (SessionRowViewItem) -> Unit,
                              val onHide: (SessionRowViewItem) -> Unit,
                              val selection: PlaylistViewItem,
                              val expandedState: MutableState<Boolean>
                              ) : ComposableFunction3<VisibilityScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: VisibilityScope,
        composer: Composer?,
        changed: Int
    ) {
        // If the sessions list is empty, the result is null, which never equals the non-null key,
        // so the row is not expanded.
        val itemIsExpanded = key == selection.sessions.firstOrNull()
        // This is read on every invoke, so a change to expandedState shows up the next time this
        // runs.
        val theme = expandedState.value
        ComposeUtils.sessionListItem(null, key, onShow, onHide, itemIsExpanded, theme, composer, 0, 1)
    }
}
