/*
 * Turns a Pair of Optional2 values, with content first and player info second, into an Optional2
 * of a mapped item for BottomSheetNavigationViewModel. Kind 0 treats the content as a
 * BookmarkedItem, and any other kind treats it as a CourseModel wrapped in CourseItem. Both
 * branches pass the item, the playback state and the constructor's navigation source to
 * playableContentDomainMapper.
 */
package app.navigation4

import app.util.optional.Optional2
import app.util.optional.Success
import app.util.optional.Empty
import app.mapping6.ContentParams
import app.timeline.ContentViewModel
import app.bookmark2.BookmarkedItem
import app.bookmark2.CourseItem
import course2.CourseModel
import app.player.TrackPlaybackInfo
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class TrackPlaybackAction(private val host: BottomSheetNavigationViewModel, private val navigationSource: NavigationSource, private val kind: Int) : Function1<Pair<*, *>, Any?> {
    override fun invoke(p1: Pair<*, *>): Any? {
        val it = p1
        return if (kind == 0) {
            // An empty second Optional2 leaves playerMode null, and mapping still runs.
            val content: BookmarkedItem? = (it.first as Optional2<*>).getOrNull() as BookmarkedItem?
            val playerMode: TrackPlaybackState? =
                ((it.second as Optional2<*>).getOrNull() as TrackPlaybackInfo?)?.state
            // Empty content or a null mapper result yields Empty instead of Success.
            content?.let { cont ->
                host.playableContentDomainMapper.map(
                    ContentParams(
                        contents = cont,
                        playerMode = playerMode,
                        navigationSource = navigationSource
                    )
                )
            }?.let { Success(it) } ?: Empty
        } else {
            val content: CourseModel? = (it.first as Optional2<*>).getOrNull() as CourseModel?
            val playerMode: TrackPlaybackState? =
                ((it.second as Optional2<*>).getOrNull() as TrackPlaybackInfo?)?.state
            content?.let {
                // In this branch a null mapper result throws NullPointerException. The value
                // wrapped in Success is the view model's playableContent(), not the view model
                // itself.
                val cont: ContentViewModel =
                    host.playableContentDomainMapper.map(
                        ContentParams(
                            contents = CourseItem(it),
                            playerMode = playerMode,
                            navigationSource = navigationSource
                        )
                    )!! as ContentViewModel
                cont.playableContent()
            }?.let { Success(it) } ?: Empty
        }
    }
}
