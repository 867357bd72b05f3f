/*
 * Builds the two callbacks used by the library screen, chosen by which constructor was called. The
 * class keeps eight untyped slots, and `invoke` reads them back by position. Variant 0 takes a
 * `LazyListScope2` and adds two items: a `ContentLambda` built from the track, episode and pill
 * bar values, then a `ContentCardLambda` built from the content and series callbacks. Variant 1
 * takes an `Optional2`. Without access it dispatches `NavigateToTelteRio`. With access and a
 * `Success` value, it calls `openPlayer` and then dispatches `NavigateToPlayer` with a copied
 * state. Both variants return `Unit`.
 */
package app.mylibrary.ui

import app.checkout.TrackSource
import app.composable.ComposableLambda
import app.content4.CourseContent
import app.flow.ContentCardLambda
import app.mylibrary.MyLibrarySeriesViewItem
import app.quavevia.continuation.LazyListScope2
import app.util.optional.Optional2
import app.util.optional.Success
import app.widget3.NavigateToTelteRio
import app.widget3.NavigateToPlayer
import app.widget3.SpotlightEventHandler
import org.quasania.presentation.analytics.FeaturedContent
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pack.AccessInfo
import ui.pillbar.PillBarViewItem

class PlaybackViewInitializer : Function1<Any?, Any> {

    // 0 adds the library root items to a lazy list, 1 opens the player for a track or asks for access
    val variant: Int
    /**
     * These slots have no fixed meaning of their own. Each constructor decides what goes into each
     * slot, so a slot's type depends on `variant`.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(
        onTrackAction: Function1<Any?, Unit>,
        onEpisodeClick: Function0<Unit>,
        pillBarViewItem: PillBarViewItem,
        onContentClick: Function0<Unit>,
        onContentActionClick: Function1<Any?, Unit>,
        onSeriesClick: Function1<Any?, Unit>,
        seriesViewItem: MyLibrarySeriesViewItem,
        onPlaybackStateChanged: Function0<Unit>
    ) {
        // In this layout the slots follow the parameter order, and branch 0 of `invoke` reads them
        // in that same order.
        variant = 0
        first = onTrackAction
        second = onEpisodeClick
        third = pillBarViewItem
        fourth = onContentClick
        fifth = onContentActionClick
        sixth = onSeriesClick
        seventh = seriesViewItem
        eighth = onPlaybackStateChanged
    }

    /**
     * This layout does not follow parameter order: for example `eventHandler` goes to `fifth` and
     * `primaryText` to `sixth`. The `else` branch of `invoke` relies on exactly this mapping, so
     * any change must be made in both places.
     */
    constructor(
        accessInfo: AccessInfo,
        eventHandler: SpotlightEventHandler,
        primaryText: String?,
        secondaryText: String?,
        primaryNumber: Int?,
        secondaryNumber: Int?,
        extraText: String?,
        sourceName: String?
    ) {
        variant = 1
        first = accessInfo
        fifth = eventHandler
        sixth = primaryText
        second = secondaryText
        fourth = primaryNumber
        eighth = secondaryNumber
        third = extraText
        seventh = sourceName
    }

    /**
     * Casts to function types check only the raw interface, so a callback with the wrong parameter
     * types fails later, when it is called. A slot holding a wrong class fails here with
     * `ClassCastException`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        return when (variant) {
            0 -> {
                val onTrackAction = first as Function1<Any?, Unit>
                val onEpisodeClick = second as Function0<Unit>
                val pillBarViewItem = third as PillBarViewItem
                val onContentClick = fourth as Function0<Unit>
                val onContentActionClick = fifth as Function1<Any?, Unit>
                val onSeriesClick = sixth as Function1<Any?, Unit>
                val seriesViewItem = seventh as MyLibrarySeriesViewItem
                val onPlaybackStateChanged = eighth as Function0<Unit>
                // For variant 0 the argument must be a `LazyListScope2`; any other value throws at
                // this cast.
                val scope = value as LazyListScope2
                val content = ContentLambda(onTrackAction, onEpisodeClick, pillBarViewItem, 0)
                LazyListScope2.item(scope, null, ComposableLambda(content, true, -444490651), 3)
                val contentCard = ContentCardLambda(
                    onContentClick,
                    onContentActionClick,
                    onSeriesClick,
                    seriesViewItem,
                    onPlaybackStateChanged
                )
                LazyListScope2.item(scope, null, ComposableLambda(contentCard, true, 607012508), 3)
                Unit
            }
            else -> {
                // This branch handles every `variant` other than 0, which only the second
                // constructor produces.
                val accessInfo = first as AccessInfo
                val eventHandler = fifth as SpotlightEventHandler
                val primaryText = sixth as String?
                val secondaryText = second as String?
                val primaryNumber = fourth as Int?
                val secondaryNumber = eighth as Int?
                val extraText = third as String?
                val sourceName = seventh as String?
                val optional = value as Optional2
                // Access is checked first, so without access the optional is ignored and the
                // player is never opened.
                if (!accessInfo.hasAccess) {
                    val id = accessInfo.id
                    // Only `CourseContent.LESSON` gives `true`; every other type sends `false`.
                    val isLesson = accessInfo.type == CourseContent.LESSON
                    eventHandler.dispatch(NavigateToTelteRio(id, isLesson))
                } else {
                    // With access but a value that is not `Success`, nothing is dispatched.
                    if (optional is Success) {
                        // `openPlayer` receives the state unchanged, before the navigation event
                        // below. The trailing `null` and `128` are passed as they stand.
                        SpotlightEventHandler.openPlayer(
                            eventHandler,
                            accessInfo,
                            primaryText,
                            secondaryText,
                            primaryNumber,
                            secondaryNumber,
                            extraText,
                            optional.get() as TrackPlaybackState,
                            null,
                            128
                        )
                        val state = optional.get() as TrackPlaybackState
                        // `sourceName` may be null here. The same `FeaturedContent` instance is
                        // passed as both arguments of `TrackSource`.
                        val source = FeaturedContent(sourceName)
                        // Of the arguments after `state`, the `TrackSource` built from
                        // `sourceName` is the only one tied to this call's inputs.
                        val updatedState = TrackPlaybackState.copy(
                            state, null, null, null, null, null, 0L,
                            0L, 0L, 0L, null, null, null, null, false, false, 0L, false, false, false, false,
                            TrackSource(source, source), null, false, false, null, null, null, false, null, null, null,
                            null, null, null, null, 0.0f, 0.0f, null, null, false, null, null, null, null, null,
                            false, null, -1048577, 33554431
                        )
                        // The dispatched state carries the featured source, whereas `openPlayer`
                        // above got the original state.
                        eventHandler.dispatch(NavigateToPlayer(updatedState))
                    }
                }
                Unit
            }
        }
    }
}
