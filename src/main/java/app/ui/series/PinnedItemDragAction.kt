/*
 * Serves as a multi-purpose Callback3 whose invoke picks one of three bodies from variant and
 * reads its inputs from the positional fields first, second and flag. Variant 0 renders options
 * sheet content. Variant 1 runs inside composition and builds a scrollable modifier for a
 * ScrollerPosition, remembering a delta consumer, a DefaultScrollableState and a
 * ScrollerScrollableState wrapper in composer slots. Any other variant turns player-mode data into
 * a new PlayerModeState, wrapped as Present or Absent.NONE.
 */
package app.ui.series

import callbacks.Callback3
import gestures.DefaultScrollableState
import gestures.Orientation
import gestures.ScrollableModifiers
import gestures.ScrollableState
import gestures.StateForwarder
import interaction.InteractionSource
import lambdas.DispatchLambda
import meditation.CollectionMeditationType
import navigation.NavigationSources
import optional.Absent
import optional.Present
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import platform.Locals
import playermode.PlayerModeData
import playermode.PlayerModeHolder
import playermode.PlayerModeRequest
import playermode.PlayerModeState
import runtime.ComposeContext
import androidx.compose.runtime.Composer
import app.ui2.ComposeDefaults
import runtime.StateFunctions
import selection.CollectionSelection
import selection.EmptySelection
import selection.SingleSelection
import sheet.SheetData
import text.ScrollerPosition
import text.ScrollerScrollableState
import androidx.compose.ui.unit.LayoutDirection

/**
 * Three-argument callback shared by several call sites; [variant] selects which body runs.
 */
class PinnedItemDragAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flag: Boolean,
    @JvmField val variant: Int,
) : Callback3 {

    /**
     * Fixes variant to 1 and moves interactionSource into second and enabled into flag, which is
     * the slot order the variant 1 branch casts from.
     */
    constructor(
        scrollerPosition: ScrollerPosition,
        enabled: Boolean,
        interactionSource: InteractionSource,
    ) : this(scrollerPosition, interactionSource, enabled, 1)

    /**
     * What each argument means depends on variant: variant 1 reads only context, as a Composer,
     * while the last branch takes input as PlayerModeData and extra as Boolean; a wrong type
     * throws ClassCastException at the cast.
     */
    override fun invoke(input: Any?, context: Any?, extra: Any?): Any? {
        return when (variant) {
            0 -> {
                val onAction = first as Function1<*, *>
                val sheetData = second as SheetData
                SeriesSheets.OptionsSheetContent(onAction, sheetData, flag, context as ComposeContext, 0)
                Unit
            }
            1 -> {
                val scrollerPosition = first as ScrollerPosition
                val orientationState = scrollerPosition.orientationState
                val interactionSource = second as InteractionSource
                val composer = context as Composer
                // The fixed-key replace group must be closed by endReplaceGroup before the
                // modifier is returned, or the composer's group structure stays unbalanced.
                composer.startReplaceGroup(-2137546592)
                val isRtl = composer.consume(Locals.layoutDirection) == LayoutDirection.Rtl
                // Direction is reversed unless the orientation is horizontal in a right-to-left
                // layout: Vertical gives true, Horizontal with LTR gives true, Horizontal with RTL
                // gives false.
                val reverseDirection = orientationState.value == Orientation.Vertical || !isRtl
                val positionChanged = composer.changed(scrollerPosition)
                var deltaConsumer = composer.rememberedValue()
                val empty = ComposeDefaults.EMPTY
                // The DispatchLambda is rebuilt only when scrollerPosition changed or the slot is
                // still empty, and otherwise reused across recompositions.
                if (positionChanged || deltaConsumer === empty) {
                    deltaConsumer = DispatchLambda(18, scrollerPosition)
                    composer.updateRememberedValue(deltaConsumer)
                }
                val latestConsumer = StateFunctions.rememberLatest(deltaConsumer as Function1<*, *>, composer)
                var rememberedState = composer.rememberedValue()
                // Unlike the consumer and the wrapper, the DefaultScrollableState is created only
                // when its slot is empty and is not rebuilt when scrollerPosition changes.
                if (rememberedState === empty) {
                    val defaultState = DefaultScrollableState(StateForwarder(latestConsumer, 0))
                    composer.updateRememberedValue(defaultState)
                    rememberedState = defaultState
                }
                val scrollableState = rememberedState as ScrollableState
                // The non-short-circuit or makes both changed calls run every time, so each one
                // reads its own composer slot in a fixed order.
                val stateChanged = composer.changed(scrollableState) or composer.changed(scrollerPosition)
                var wrappedState = composer.rememberedValue()
                if (stateChanged || wrappedState === empty) {
                    wrappedState = ScrollerScrollableState(scrollableState, scrollerPosition)
                    composer.updateRememberedValue(wrappedState)
                }
                // Scrolling is only enabled when there is something to scroll.
                val modifier = ScrollableModifiers.scrollable(
                    wrappedState as ScrollerScrollableState,
                    orientationState.value,
                    flag && scrollerPosition.maximumState.floatValue() != 0.0f,
                    reverseDirection,
                    interactionSource,
                )
                composer.endReplaceGroup()
                modifier
            }
            else -> {
                // Handles every variant other than 0 and 1.
                val holder = first as PlayerModeHolder
                val meditationType = second as MeditationType
                val data = input as PlayerModeData
                val isUserInitiated = extra as Boolean
                // When the holder's current value is not a PlayerModeState, state is null, so
                // itemIndex and trackId are null and a resolved mode starts a fresh state.
                val state = holder.state.currentValue() as? PlayerModeState
                // Index of the active item, kept only while it still points into the selected collection.
                val itemIndex = state?.active?.itemIndex
                    ?.takeIf { meditationType is CollectionMeditationType }
                    ?.takeIf { index ->
                        (data.selection as? CollectionSelection)?.let { it.collection.items }?.getOrNull(index) != null
                    }
                // Track of the active mode, kept only while it still matches the current selection.
                val trackId = state?.active?.let { active ->
                    val matching = if (meditationType is CollectionMeditationType) {
                        // Uses the active item index if it survived the checks above, or else
                        // startIndex; for example, with 3 items and an active index of 5,
                        // itemIndex is null and startIndex is used, while an out-of-range
                        // startIndex gives a null contentId.
                        val contentId = when (val selection = data.selection) {
                            is CollectionSelection -> selection.collection.items
                                .getOrNull(itemIndex ?: selection.startIndex)
                                ?.let { entry -> entry.content().id }
                            is SingleSelection -> selection.content.id
                            // An empty selection has no content id, so the active mode never
                            // matches.
                            EmptySelection -> null
                        }
                        active.takeIf { contentId != null && it.content.id == contentId }
                    } else {
                        // Outside collections, a match depends only on the track id.
                        active.takeIf { it.trackId == data.track.id }
                    }
                    matching?.trackId
                }
                val resolver = holder.resolver
                val track = data.track
                val selection = data.selection
                val details = data.details
                val items = data.items
                val source = NavigationSources.from(meditationType)
                val includePlayback = flag
                // Playback state goes into the request only when flag is set.
                val playbackState = if (includePlayback) data.playback?.state else null
                val isAvailable = data.isAvailable
                val isDownloaded = data.isDownloaded
                // A disabled timer gives null timerSeconds rather than its stored duration.
                val timerSetting = data.timer.setting.takeIf { it.isEnabled }
                val timerSeconds = timerSetting?.duration?.seconds
                val mode = resolver.resolve(
                    PlayerModeRequest(
                        track,
                        includePlayback,
                        selection,
                        details,
                        items,
                        playbackState,
                        source,
                        isAvailable,
                        meditationType,
                        isDownloaded,
                        isUserInitiated,
                        timerSeconds,
                        state?.original,
                        trackId,
                        itemIndex,
                    ),
                )
                // A null result from the resolver yields Absent.NONE below.
                val newState = if (mode != null) {
                    // With an existing state, only active is replaced and original is kept;
                    // without one, the resolved mode becomes both original and active.
                    if (state != null) state.copy(active = mode) else PlayerModeState(mode, mode)
                } else {
                    null
                }
                if (newState != null) Present(newState) else Absent.NONE
            }
        }
    }
}
