/*
 * Bundles many small Compose bodies into one TriFunction, and the kind field picks which branch
 * invoke runs. The fields first, second and third hold the captured values. The arguments p1 to p3
 * hold the call inputs, usually a scope or Modifier, the Composer and a changed-bits Int. Most
 * branches emit UI, one builds a Modifier and one only writes into three state holders. Callbacks
 * handed to children are cached through composer.rememberedValue and rebuilt only when their
 * captured inputs change. Conditional content is wrapped in replace groups with distinct keys, so
 * the slot table stays aligned between recompositions.
 */
package app.mylibrary.ui

import agenda.AgendaEmpty
import agenda.AgendaError
import agenda.AgendaLoaded
import app.home.agenda.AgendaViewState
import agendascreen.AgendaEmptyContent
import agendascreen.AgendaErrorContent
import agendascreen.AgendaLoadedContent
import agendawidget.RetryAction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.protobuf.a1_2
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import callbacks.CallbackLambda
import callbacks.DownloadLimitLambda
import callbacks.IndexedCallbackLambda
import callbacks.OptionCallbackLambda
import callbacks.StateCallbackLambda
import carousel.CarouselActions
import carousel.CarouselState
import carousel.CompactCarousel
import carousel.WideCarousel
import chips.FilterChipRow
import course.player.CourseAccordianTrackItem
import dimens.Dimensions
import app.theme.LocalDimensions
import divider.HorizontalDivider
import downloads.SmartDownloadLimit
import filter.FilterState
import functions.TriFunction
import launch.EmptyStateAction
import library.LibraryOptions
import modifiers.semanticClickable
import options.OptionItem
import options.OptionRow
import org.quasania.android.R
import sheet.SheetHeader
import sheet.SheetHeaderState
import strings.concat
import app.theme.LocalAppColors
import tracklist.TrackRowSize
import tracklist.compactTrackItem
import widget.WidgetContentLambda
import widget.WidgetHeader
import widget.WidgetTitle
import widgetalign.WidgetAlignment
import widgetlayout.WidgetColumn
import widgetspacer.WidgetSpacer
import widgetstyle.WidgetTextStyles
import widgettext.WidgetText

/**
 * Holds the body of one of several composable lambdas; [kind] selects which one runs.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : TriFunction {

    /**
     * Dispatches on kind, and each branch casts fields and arguments to the types it expects. A
     * ContentLambda must therefore be built with values that match its kind, or the casts throw
     * ClassCastException. Any kind outside 0 to 11, negative ones included, falls to the carousel
     * branch. Branch 8 returns a Modifier and every other branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 hands the filter callback, the search callback and the FilterState to
                // filterBar, then draws a divider under it in the same group, so both are skipped
                // or emitted together.
                val onFilterClick = first as (Any?) -> Unit
                val onSearchClick = second as () -> Unit
                val searchQuery = third as FilterState
                val composer = p2 as Composer
                val changedBits = p3 as Int
                // The body may be skipped only when bit 4 is set and bit 0 is clear. With
                // changedBits 16, 16 and 0x11 is 16, so the first argument is false and the
                // composer may skip. With changedBits 17 the result is 17, which is not 16, so the
                // body runs.
                if (composer.shouldExecute((changedBits and 0x11) != 16, changedBits and 1)) {
                    filterBar(onFilterClick, onSearchClick, searchQuery, composer, 0)
                    HorizontalDivider(null, 0L, 0.0f, null, composer, 0, 15)
                } else {
                    // When the body is skipped, skipToGroupEnd moves past its stored slots so
                    // later groups stay aligned.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val tracks = second as List<CourseAccordianTrackItem>
                val onTrackClick = first as (Any?) -> Unit
                val onTrackLongClick = third as (Any?) -> Unit
                val composer = p2 as Composer
                // Column layout node holding the track rows
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                // The key hash, the current locals and the materialized modifier are read before
                // the node starts, and the Updater calls below apply them to it.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, Modifier)
                val factory = ComposeUiNode.Constructor
                // startReusableNode opens the node group. The first composition creates a new
                // ComposeUiNode, and later passes reuse the existing one. endNode at the end of
                // this branch closes it, so every row emitted in between becomes a child of this
                // column.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set applies a value only while inserting or when it differs from the
                // stored one, so unchanged properties are not reapplied on recomposition.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeferredSetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The loop sits in its own replace group, so a change in track count replaces its
                // slots as a unit. An empty list yields a column with no children.
                composer.startReplaceGroup(141981904)
                tracks.forEachIndexed { index, item ->
                    val trackAccent = composer.consume(LocalAppColors).trackAccent
                    // Each item reads two remembered slots in a fixed order. A callback is rebuilt
                    // when the listener instance or the item's index changes, so after a reorder
                    // each row gets a lambda bound to its new index.
                    val clickChanged = composer.changedInstance(onTrackClick) or composer.changed(index)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written, so the first pass always
                    // creates the lambda.
                    if (clickChanged || onClick == Composer.Empty) {
                        onClick = IndexedCallbackLambda(onTrackClick, index, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val longClickChanged = composer.changedInstance(onTrackLongClick) or composer.changed(index)
                    var onLongClick = composer.rememberedValue()
                    if (longClickChanged || onLongClick == Composer.Empty) {
                        // The last argument differs between the two wrappers, 1 for the click and
                        // 2 for the long click, while both capture the same index.
                        onLongClick = IndexedCallbackLambda(onTrackLongClick, index, 2)
                        composer.updateRememberedValue(onLongClick)
                    }
                    compactTrackItem(
                        TrackRowSize.Adaptive, null, item.artwork, item.title, item.subtitle, trackAccent,
                        item.durationText, item.tagText, item.infoText, true, true, item.isLocked,
                        onClick as () -> Unit, onLongClick as () -> Unit, null, null, item.downloadState,
                        item.isPlaying, true, item.isCompleted, item.isDownloaded, item.isSaved, item.progress,
                        item.progressText, item.isNew, item.isEnabled, true, composer, 805306374, 805306374,
                        12582912, 114688,
                    )
                    // Dividers go only between rows: with 3 tracks, indices 0 and 1 get a divider
                    // and index 2 does not. Each path opens a group with its own key, so the slots
                    // stay consistent when an item becomes or stops being the last.
                    if (index < tracks.lastIndex) {
                        composer.startReplaceGroup(-667457375)
                        HorizontalDivider(null, 0L, 0.0f, null, composer, 0, 15)
                    } else {
                        composer.startReplaceGroup(-675254712)
                    }
                    composer.endReplaceGroup()
                }
                // Closes the loop group before endNode, because the closes must mirror the order
                // of the opens above.
                composer.endReplaceGroup()
                composer.endNode()
                return Unit
            }
            2 -> {
                // tabItem supplies the texts, contentPadding the text styles and haptic the
                // spacing.
                val tabItem = first as WidgetHeader
                val contentPadding = second as WidgetTextStyles
                val haptic = third as Dimensions
                val composer = p2 as Composer
                WidgetText(tabItem.title, null, contentPadding.title, 1, composer, 3072, 2)
                // An empty subtitle skips both the spacer and the caption. The empty group with
                // its own key keeps the two paths distinct in the slot table.
                if (tabItem.subtitle.length > 0) {
                    composer.startReplaceGroup(-109622871)
                    WidgetSpacer(GlanceModifier.height(haptic.subtitleSpacing), composer, 0)
                    WidgetText(tabItem.subtitle, null, contentPadding.caption, 1, composer, 3072, 2)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-124088184)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            3 -> {
                val licenseText = first as String
                val errorMapper = second as Context
                val callback = third as WidgetTextStyles
                val composer = p2 as Composer
                // The title is drawn above the column. The column's children come from
                // WidgetContentLambda with kind 0, which captures the Context and the text styles.
                WidgetTitle(licenseText, composer, 0)
                val modifier = GlanceModifier.fillMaxWidth()
                // rememberComposableLambda keeps one lambda instance under this key across
                // recompositions and updates its block, so WidgetColumn gets a stable content
                // argument.
                val content = rememberComposableLambda(
                    -1709623683,
                    true,
                    WidgetContentLambda(errorMapper, callback, 0),
                    composer,
                )
                WidgetColumn(modifier, WidgetAlignment.Center, content, composer, 384, 0)
                return Unit
            }
            4 -> {
                val text = first as Context
                val errorMapper = second as WidgetTextStyles
                val callback = third as Dimensions
                val composer = p2 as Composer
                // Both strings are looked up through the Context on every pass. The titleSpacing
                // from the Dimensions separates the headline from the caption.
                val emptyStateId = text.getString(R.string.pinned_empty_state_card_title)
                WidgetText(emptyStateId, null, errorMapper.headline, 0, composer, 0, 10)
                WidgetSpacer(GlanceModifier.height(callback.titleSpacing), composer, 0)
                val emptyStateDescription = text.getString(R.string.pinned_empty_state_card_description)
                WidgetText(emptyStateDescription, null, errorMapper.caption, 0, composer, 0, 10)
                return Unit
            }
            5 -> {
                val trackClick = first as EmptyStateAction
                val playListAdapterEntryToTimerConfig = second as RetryAction
                val methodOwnerName = third as MutableState<*>
                val composer = p2 as Composer
                val changedBits = p3 as Int
                // Same skip rule as kind 0: with changedBits 16 the body may be skipped, and with
                // 17 it runs.
                if (composer.shouldExecute((changedBits and 0x11) != 16, changedBits and 1)) {
                    // Reading value during composition subscribes this body to the state, so
                    // assigning a new AgendaViewState recomposes it. The value must be a non-null
                    // AgendaViewState, or the cast throws.
                    val tracker = methodOwnerName.value as AgendaViewState
                    // Each subtype has its own replace group key, so switching from loaded to
                    // error replaces the old content instead of reusing its slots. Only the loaded
                    // state passes data; the empty and error states receive the captured action
                    // handlers. Any other state emits an empty group.
                    if (tracker is AgendaLoaded) {
                        composer.startReplaceGroup(593889283)
                        AgendaLoadedContent(tracker.agenda, composer, 0)
                        composer.endReplaceGroup()
                    } else if (tracker is AgendaEmpty) {
                        composer.startReplaceGroup(296256587)
                        AgendaEmptyContent(trackClick, composer, 0)
                        composer.endReplaceGroup()
                    } else if (tracker is AgendaError) {
                        composer.startReplaceGroup(296259377)
                        AgendaErrorContent(playListAdapterEntryToTimerConfig, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(594160657)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val verificationResult = third as LibraryOptions
                val text = first as (Any?) -> Unit
                val errorMapper = second as () -> Unit
                val composer = p2 as Composer
                val changedBits = p3 as Int
                if (composer.shouldExecute((changedBits and 0x11) != 16, changedBits and 1)) {
                    // The chip row spans the full width, and its vertical padding and chip spacing
                    // both come from the current LocalDimensions.
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    val dimensionsLocal = LocalDimensions
                    val paddedModifier = modifier.padding(
                        vertical = composer.consume(dimensionsLocal).itemVerticalPadding,
                    )
                    val filterState = verificationResult.filterState
                    val spacing = composer.consume(dimensionsLocal).itemSpacing
                    // The wrapped chip callback is cached, keyed only on the identity of text.
                    // errorMapper goes to FilterChipRow unwrapped, so it needs no remembered slot.
                    val callbackChanged = composer.changedInstance(text)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick == Composer.Empty) {
                        onClick = CallbackLambda(text, 23)
                        composer.updateRememberedValue(onClick)
                    }
                    FilterChipRow(
                        paddedModifier,
                        onClick as (Any?) -> Unit,
                        errorMapper,
                        filterState,
                        spacing,
                        composer,
                        0,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val showQuickActions = first as MutableState<*>
                val weatherId = second as () -> Unit
                val errorMapper = third as MutableState<*>
                val composer = p2 as Composer
                // The StateCallbackLambda is rebuilt when showQuickActions or weatherId is a
                // different instance. errorMapper is captured at the moment the lambda is built.
                val changed = composer.changedInstance(showQuickActions) or composer.changedInstance(weatherId)
                var onDismiss = composer.rememberedValue()
                if (changed || onDismiss == Composer.Empty) {
                    onDismiss = StateCallbackLambda(weatherId, errorMapper, showQuickActions)
                    composer.updateRememberedValue(onDismiss)
                }
                com.bumptech.glide.e_2.b(onDismiss as () -> Unit, composer, 6)
                return Unit
            }
            8 -> {
                // The one-element array holds the formatting arguments for the string resource. It
                // is filled with the limit before the call below.
                val args = arrayOfNulls<Any>(1)
                val wktConverter = second as SmartDownloadLimit
                val insets = first as (Any?) -> Unit
                val forYouTooltipHelper = third as MutableIntState
                // Unlike the other branches, p1 is a Modifier to extend, and the extended Modifier
                // is this branch's return value.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // This replace group wraps the whole branch and is closed before returning, so the
                // Composer sees a balanced group even though a value is returned.
                composer.startReplaceGroup(-1040297773)
                val limit = wktConverter.count
                // The tag is built with concat from the limit and a fixed suffix, so each limit
                // gets its own tag.
                val tag = concat(limit, "smartDownloadLimit")
                args[0] = limit
                val tooltipText = com.bumptech.glide.f_2.Z(
                    R.string.content_description_smart_download_limit,
                    args,
                    composer,
                )
                // The click handler is cached, keyed on wktConverter.ordinal and on the identity
                // of insets, so choosing a different limit rebuilds it. forYouTooltipHelper is
                // captured when the handler is built.
                val changed = composer.changed(wktConverter.ordinal) or composer.changedInstance(insets)
                var onClick = composer.rememberedValue()
                if (changed || onClick == Composer.Empty) {
                    onClick = DownloadLimitLambda(wktConverter, insets, forYouTooltipHelper, 22)
                    composer.updateRememberedValue(onClick)
                }
                // semanticClickable gets the tag, the text from the resource call and the cached
                // handler.
                val result = semanticClickable(modifier, tag, tooltipText, onClick as () -> Unit, 8)
                composer.endReplaceGroup()
                return result
            }
            9 -> {
                val targetUrl = first as MutableState<Boolean>
                val entryName = second as MutableIntState
                val serviceErrorMapper = third as MutableIntState
                // This branch is not composable: the three arguments are plain values written
                // straight into the captured states. For example, invoke(true, 3, 7) sets
                // targetUrl to true, entryName to 3 and serviceErrorMapper to 7. Arguments of
                // other types make the casts throw.
                val checked = p1 as Boolean
                targetUrl.value = checked
                entryName.intValue = p2 as Int
                serviceErrorMapper.intValue = p3 as Int
                return Unit
            }
            10 -> {
                val canShare = first as String
                val appIconResId = second as SheetHeaderState
                val swipeOptionClosure = third as TriFunction?
                val composer = p2 as Composer
                // SheetHeader's third argument is true exactly when swipeOptionClosure is
                // non-null, and appIconResId contributes only its details.
                SheetHeader(canShare, appIconResId.details, swipeOptionClosure != null, composer, 0)
                return Unit
            }
            11 -> {
                val firstOption = second as OptionItem
                val targetListenable = first as (Any?) -> Unit
                val closureHolder = third as OptionItem
                val composer = p2 as Composer
                val dimensionsLocal = LocalDimensions
                // Only the bottom corners are rounded, because RoundedCornerShape leaves the
                // unnamed corners at zero and the top edge stays square. Clipping comes before
                // background, so the background is painted inside the rounded clip.
                val cornerRadius = composer.consume(dimensionsLocal).cornerRadius
                val modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = composer.consume(dimensionsLocal).cornerRadius,
                            bottomStart = cornerRadius,
                        ),
                    )
                    .background(composer.consume(LocalAppColors).optionsBackground, RectangleShape)
                // Column layout node holding both option rows
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = materializeModifier(composer, modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeferredSetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Four remembered slots are read in a fixed order, two per option. Each is rebuilt
                // when targetListenable or its own option instance changes. Tags 0 and 1 belong to
                // the first option and 2 and 3 to the second, so the four actions stay distinct
                // while sharing one listener.
                val firstPrimaryChanged =
                    composer.changedInstance(targetListenable) or composer.changedInstance(firstOption)
                var firstPrimaryAction = composer.rememberedValue()
                if (firstPrimaryChanged || firstPrimaryAction == Composer.Empty) {
                    firstPrimaryAction = OptionCallbackLambda(targetListenable, firstOption, 0)
                    composer.updateRememberedValue(firstPrimaryAction)
                }
                val firstSecondaryChanged =
                    composer.changedInstance(targetListenable) or composer.changedInstance(firstOption)
                var firstSecondaryAction = composer.rememberedValue()
                if (firstSecondaryChanged || firstSecondaryAction == Composer.Empty) {
                    firstSecondaryAction = OptionCallbackLambda(targetListenable, firstOption, 1)
                    composer.updateRememberedValue(firstSecondaryAction)
                }
                OptionRow(
                    null,
                    firstOption,
                    firstPrimaryAction as (Any?) -> Unit,
                    firstSecondaryAction as (Any?) -> Unit,
                    true,
                    false,
                    composer,
                    24576,
                    33,
                )
                // The divider sits between the two rows, inside the same column node.
                HorizontalDivider(null, 0L, 0.0f, null, composer, 0, 15)
                val secondPrimaryChanged =
                    composer.changedInstance(targetListenable) or composer.changedInstance(closureHolder)
                var secondPrimaryAction = composer.rememberedValue()
                if (secondPrimaryChanged || secondPrimaryAction == Composer.Empty) {
                    secondPrimaryAction = OptionCallbackLambda(targetListenable, closureHolder, 2)
                    composer.updateRememberedValue(secondPrimaryAction)
                }
                val secondSecondaryChanged =
                    composer.changedInstance(targetListenable) or composer.changedInstance(closureHolder)
                var secondSecondaryAction = composer.rememberedValue()
                if (secondSecondaryChanged || secondSecondaryAction == Composer.Empty) {
                    secondSecondaryAction = OptionCallbackLambda(targetListenable, closureHolder, 3)
                    composer.updateRememberedValue(secondSecondaryAction)
                }
                OptionRow(
                    null,
                    closureHolder,
                    secondPrimaryAction as (Any?) -> Unit,
                    secondSecondaryAction as (Any?) -> Unit,
                    true,
                    false,
                    composer,
                    24576,
                    33,
                )
                // Closes the column node that was opened by startReusableNode above.
                composer.endNode()
                return Unit
            }
            else -> {
                val carouselItems = first as List<*>
                val layoutWidthDp = second as CarouselActions
                val onClick = third as CarouselState
                // The BoxWithConstraintsScope supplies the measured maxWidth and maxHeight, which
                // are passed to whichever carousel is composed.
                val qualifier = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var outerFlags = p3 as Int
                // When bits 1 and 2 say nothing about the scope, they are filled in: 4 if the
                // scope instance changed, 2 if not. For example, outerFlags 16 with an unchanged
                // scope becomes 18, and 18 and 0x13 is 18, so the body may be skipped. With a
                // changed scope it becomes 20, and 20 and 0x13 is 16, so the body runs.
                if ((outerFlags and 6) == 0) {
                    outerFlags = outerFlags or (if (composer.changedInstance(qualifier)) 4 else 2)
                }
                if (composer.shouldExecute((outerFlags and 0x13) != 18, outerFlags and 1)) {
                    // a1_2.K0 picks the wide layout
                    if (a1_2.K0(composer)) {
                        // The two carousels use separate replace group keys, so switching layout
                        // replaces the old carousel's slots instead of reusing them. Both receive
                        // the same items, actions, state and size.
                        composer.startReplaceGroup(724025578)
                        WideCarousel(
                            carouselItems,
                            layoutWidthDp,
                            onClick,
                            qualifier.maxWidth,
                            qualifier.maxHeight,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(724303307)
                        CompactCarousel(
                            carouselItems,
                            layoutWidthDp,
                            onClick,
                            qualifier.maxWidth,
                            qualifier.maxHeight,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd moves past its stored slots so
                    // later groups stay aligned.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Takes second before first and passes them in the primary constructor's order, so callers
     * using this argument order get the same fields.
     */
    constructor(second: Any?, first: Function1<*, *>, third: Any?, kind: Int) : this(first, second, third, kind)

    /**
     * Builds a kind 6 instance. third is the LibraryOptions, first the callback wrapped for chip
     * clicks and second the no-argument callback handed to FilterChipRow.
     */
    constructor(third: LibraryOptions, first: Function1<*, *>, second: Function0<*>) : this(first, second, third, 6)
}
