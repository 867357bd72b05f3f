/*
 * One callable serves as three handlers, chosen by kind. Kind 0 maps a playback event to an
 * optional loaded state, and kind 1 pushes a present loaded state into the owner's state. Any
 * other kind forwards a string as an author-click event. SetupViewModel builds kinds 0 and 1 to
 * map and consume its playback stream.
 */
package player

import app.flow3.ComposableScope
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.support5.AppHelpers
import app.quatatix.ContentPlaybackEvent
import app.quatatix.NewContent

class PlayerStateFunction(private val owner: SetupViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val contentState = p1 as ContentPlaybackEvent

                // Any event that is not NewContent gives Empty, so no new view item reaches state.
                val newContent = (contentState as? NewContent) ?: return Empty

                val playbackState = newContent.playbackState

                // Ambient segments also give Empty, which leaves the header showing the previous
                // item.
                if (AppHelpers.isAmbientSegment(playbackState.audioType)) {
                    return Empty
                }
                val quataTixViewItem = newContent.quataTixViewItem
                val viewItem = owner.domainMapper.map(PlayerMetadataParams(playbackState, quataTixViewItem))
                return Success(ViewLoaded(viewItem))
            }
            1 -> {
                val option = p1 as Optional2<ComposableScope?>

                (option.getOrNull() as ViewLoaded?)?.let { owner.state.j(it) }
            }
            else -> {
                val it = p1 as String
                owner.handleEvent(AuthorClicked(it))
            }
        }
        // Kind 1 and the author-click branch reach this point, while kind 0 has already returned.
        return Unit
    }

}
