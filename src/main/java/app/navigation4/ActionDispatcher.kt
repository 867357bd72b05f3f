/*
 * Adapts single-argument callbacks to BottomSheetNavigationViewModel, and the constructor's kind
 * picks one fixed behaviour. Most kinds unwrap an Optional2 and pass a present ViewLoaded to
 * applyUpdatedState. One kind maps content to a playlist item. The rest turn a String or
 * PlaylistEvent into an action for onAction.
 */
package app.navigation4

import app.util.optional.Optional2
import app.util.optional.Success
import app.util.optional.Empty
import contentinfo.ContentItem
import app.playlist.model.PlaylistViewItem
import app.playlist.event.PlaylistEvent
import app.mapping6.PlaylistParams

class ActionDispatcher(private val host: BottomSheetNavigationViewModel, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * If the argument does not have the type a kind expects, its cast throws ClassCastException;
     * an empty Optional2 is simply skipped.
     */
    override fun invoke(p1: Any?): Any? { return when (this.kind) {
        0 -> { val t: ViewLoaded? = (p1 as Optional2<*>).getOrNull() as ViewLoaded?; t?.let { this.host.applyUpdatedState(it) }; Unit }
        1 -> { val t: ViewLoaded? = (p1 as Optional2<*>).getOrNull() as ViewLoaded?; t?.let { this.host.applyUpdatedState(it) }; Unit }
        2 -> { val t: ViewLoaded? = (p1 as Optional2<*>).getOrNull() as ViewLoaded?; t?.let { this.host.applyUpdatedState(it) }; Unit }
        3 -> { val t: ViewLoaded? = (p1 as Optional2<*>).getOrNull() as ViewLoaded?; t?.let { this.host.applyUpdatedState(it) }; Unit }
        4 -> {
            val contents: ContentItem? = (p1 as Optional2<*>).getOrNull() as ContentItem?
            val contents2: PlaylistViewItem? = contents?.let { host.playlistDomainMapper.map(PlaylistParams(contents = it, null)) as PlaylistViewItem? }
            contents2?.let {
                Success(it)
            } ?: Empty
        }
        5 -> {
            val t: ViewLoaded? = (p1 as Optional2<*>).getOrNull() as ViewLoaded?
            t?.let { this.host.applyUpdatedState(it) }
            Unit
        }

        6 -> { host.onAction(IdAction(p1 as String)); Unit }
        7 -> { host.onAction(IdSelectedAction(p1 as String)); Unit }
        8 -> { host.onAction(PlaylistEventAction((p1 as PlaylistEvent).payload())); Unit }
        else -> {
            // Any kind not matched above, negative values included, sends the String as an
            // IdRequestedAction.
            host.onAction(
                IdRequestedAction(
                    p1 as String
                )
            )
            Unit
        }
    } }
}
