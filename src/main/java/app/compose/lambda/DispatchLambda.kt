/*
 * Works like ComposeDispatchLambda but carries two captured values, with a tag choosing among 27
 * branches of invoke. Most branches compose a view from both captured objects, using p1 as the
 * Composer. The remaining branches filter semantics events, compare grid positions, build a keyed
 * item list, manage a reusable group that can be deactivated, or draw a layout node on a canvas.
 * The keyed-list branch wraps each item body in a ComposeDispatchLambda with tag 15, which ties
 * the two classes together. Each tag expects fixed types for captured1 and captured2; a mismatch
 * throws ClassCastException when invoke runs.
 */
package app.compose.lambda

import accessibility.SemanticsSnapshot
import actions.ActionViews
import androidx.compose.runtime.Composer
import app.store.RuntimeErrors
import app.support2.UiHelpers
import badges.BadgeViews
import blocks.BlockViews
import blockstate.ActionBlock
import blockstate.DurationOptionsState
import blockstate.EntryBlock
import blockstate.FooterBlock
import blockstate.LabelBlock
import blockstate.LayoutBlock
import blockstate.OnBadgeTap
import blockstate.PackInteractor
import blockstate.QuoteBlock
import blockstate.TextBlock
import board.BoardViewModel
import app.ui2.SafeAreaState
import cards.CardViews
import changelist.Operations

import composables.ComposableLambdas
import content.ContentFactory
import debugger.DebuggerFragment
import durations.YouTubeFragment
import entries.EntryViews
import fields.FieldViews
import graphics.Canvas
import hosts.ReusableHost
import items.DebuggerFrame
import items.GroupItem
import items.RowItem
import layers.GraphicsLayer
import layouts.LayoutViews
import listviews.ListViews
import androidx.compose.ui.Modifier
import navigation.NavigationState
import node.CoordinatorCallbacks
import node.DrawTask
import node.NodeCoordinator
import node.Owners
import options.DurationOptionsContainer
import panel.Panel
import panels.PanelViews
import positions.GridPosition
import positions.Position
import quotes.QuoteViews
import scopes.ItemScope
import sections.ScreenSection
import semantics.SemanticsNode
import slots.SectionHost
import slots.Slot
import slots.SlotFrame
import strings.StringResService
import styles.SectionStyle
import tags.TagAdapter
import texts.TextViews
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * The tag and both captured values are fixed at construction, so an instance always runs one
 * branch with the same context.
 */
class DispatchLambda(
    @JvmField val tag: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The secondary constructor forwards the two captured values and the tag to the primary
     * constructor. The mask argument is not stored.
     */
    constructor(captured1: Any?, captured2: Any?, mask: Int, tag: Int) : this(tag, captured1, captured2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (tag) {
            // Only nodes whose id is absent from the captured snapshot are reported. For such a
            // node the tracker first sends the event and then offers Unit to its updates; a node
            // already in ids triggers neither call.
            0 -> {
                val index = (p1 as Number).toInt()
                val node = p2 as SemanticsNode
                val tracker = captured2 as SemanticsTracker
                if (!(captured1 as SemanticsSnapshot).ids.contains(node.id)) {
                    tracker.sendEvent(index, node)
                    tracker.updates.offer(Unit)
                }
                Unit
            }
            // Tags 1 through 16 share one shape. They ignore the incoming flags and call a view
            // with both captured values, using flags from UiHelpers.changedFlags, except tag 16,
            // which passes the literal 1.
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                BlockViews.options(
                    captured1 as BoardViewModel,
                    captured2 as DurationOptionsContainer,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                CardViews.group(
                    captured1 as GroupItem,
                    captured2 as SafeAreaState,
                    composer,
                    UiHelpers.changedFlags(519)
                )
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                CardViews.row(
                    captured1 as RowItem,
                    captured2 as SafeAreaState,
                    composer,
                    UiHelpers.changedFlags(519)
                )
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                DebuggerFragment.frame(
                    captured1 as DebuggerFrame,
                    captured2 as StringResService,
                    composer,
                    UiHelpers.changedFlags(73)
                )
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                YouTubeFragment.durationOptions(
                    captured1 as DurationOptionsState,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                TagAdapter.pack(
                    captured1 as PackInteractor,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                BadgeViews.badge(
                    captured1 as OnBadgeTap,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                FieldViews.label(
                    captured1 as LabelBlock,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                QuoteViews.quote(
                    captured1 as QuoteBlock,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                EntryViews.entry(
                    captured1 as EntryBlock,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                LayoutViews.block(
                    captured1 as LayoutBlock,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                TextViews.textBlock(
                    captured1 as TextBlock,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                BlockViews.footer(
                    captured1 as FooterBlock,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                ActionViews.action(
                    captured1 as ActionBlock,
                    captured2 as Modifier,
                    composer,
                    UiHelpers.changedFlags(9)
                )
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                PanelViews.panel(
                    captured1 as Panel,
                    captured2 as StringResService,
                    composer,
                    UiHelpers.changedFlags(73)
                )
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                com.bumptech.glide.h_2.f(
                    captured1 as NavigationState,
                    captured2 as Function1<*, *>,
                    composer,
                    1
                )
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                // This branch skips only when the low two flag bits equal 2 and the composer
                // allows skipping.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Each entry of captured1 must be a Pair of a nullable Long key and a
                    // ContentFactory. captured2 is the scope that every item is placed in.
                    val list = captured1 as ArrayList<*>
                    val scope = captured2 as ItemScope
                    list.forEachIndexed { index, element ->
                        val pair = element as Pair<*, *>
                        val key = pair.first as Long?
                        val content = pair.second as ContentFactory
                        // A key equal to Long.MIN_VALUE is treated as missing, the same as null.
                        // This means an explicit id can never equal Long.MIN_VALUE.
                        val id = if (key == null || key != Long.MIN_VALUE) key else null
                        // Items without a usable key get ids counting down from Long.MIN_VALUE / 2
                        val itemKey = id ?: (-4611686018427387904L - index)
                        // Without a key, index 0 gets -4611686018427387904, index 1 gets
                        // -4611686018427387905, and so on. The exception fires only when the
                        // implicit id reaches Long.MIN_VALUE, which happens at index
                        // 4611686018427387904.
                        if (itemKey == Long.MIN_VALUE) {
                            throw IllegalStateException("Implicit list item ids exhausted.")
                        }
                        // Each item's body is remembered under a fixed key as a
                        // ComposeDispatchLambda with tag 15, which calls that item's content
                        // factory.
                        com.bumptech.glide.h_2.k(
                            itemKey,
                            scope,
                            ComposableLambdas.rememberLambda(composer, -163738694, ComposeDispatchLambda(15, content)),
                            composer,
                            384
                        )
                    }
                }
                Unit
            }
            18 -> {
                val first = p1 as Position
                val second = p2 as Position
                // The result is true only when p1 equals captured1 and p2 equals captured2, each
                // compared with equals.
                first == captured1 as GridPosition && second == captured2 as GridPosition
            }
            19 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (captured1 as ScreenSection).withStyle(
                    captured2 as SectionStyle,
                    composer,
                    UiHelpers.changedFlags(65)
                )
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val modifier = captured1 as Modifier
                val list = captured2 as List<*>
                // Here the flags and composer come before the list and the modifier, unlike the
                // argument order of the other view calls.
                ListViews.items(UiHelpers.changedFlags(71), composer, list, modifier)
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (captured1 as SectionHost).section(captured2 as ScreenSection, composer, UiHelpers.changedFlags(71))
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (captured1 as Slot).content(captured2 as ComposableLambda, composer, UiHelpers.changedFlags(7))
                Unit
            }
            // Tags 22 and 23 run identical code.
            23 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (captured1 as Slot).content(captured2 as ComposableLambda, composer, UiHelpers.changedFlags(7))
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (captured1 as SlotFrame).content(captured2 as ComposableLambda, composer, UiHelpers.changedFlags(7))
                Unit
            }
            // Tag 25 composes the captured content only while the host's active value is true. The
            // content sits inside a reusable group keyed by that value.
            25 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldRender = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRender, force)) {
                    val value = (captured1 as ReusableHost).active.value as Boolean
                    val active: Boolean = value
                    val content = captured2 as Function2<Any?, Any?, Any?>
                    impl.startReusableGroup(value)
                    // changed stores the current active value, so the next composition can tell
                    // whether it has flipped.
                    val activeChanged = impl.changed(active)
                    if (active) {
                        content.invoke(composer, 0)
                    } else {
                        // Deactivate the group: keep it in place when unchanged, otherwise remove its content
                        if (impl.groupNodeCount != 0) {
                            RuntimeErrors.fail("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        // While inserting there is no old content, so the group is neither skipped
                        // nor removed.
                        if (!impl.inserting) {
                            // Example: if the group was inactive before and is still inactive,
                            // activeChanged is false and the old group is skipped. If it was
                            // active before and is now inactive, the group is removed.
                            if (!activeChanged) {
                                impl.skipToGroupEnd()
                            } else {
                                val reader = impl.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val writer = impl.changeListWriter
                                // Pending changes are flushed first, so removeCurrentGroup is
                                // applied after them, in order.
                                writer.flush(false)
                                writer.changeList.operations.push(Operations.removeCurrentGroup)
                                // Invalidations recorded between the group's start and end are
                                // dropped along with the group's content.
                                UiHelpers.removeRange(start, end, impl.invalidations)
                                // Skipping the group in the reader keeps the reader aligned with
                                // the removal that was just queued.
                                impl.reader.skipGroup()
                            }
                        }
                    }
                    // Reuse mode ends once the reader's parent is the group that started reusing,
                    // so the siblings that follow compose normally.
                    if (impl.reusing && impl.reader.parent == impl.reusingGroup) {
                        impl.reusingGroup = -1
                        impl.reusing = false
                    }
                    // endReplaceGroup closes the group opened by startReusableGroup, on both the
                    // active and the inactive path.
                    impl.endReplaceGroup()
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The default branch is a draw callback. It receives the canvas and the parent
                // graphics layer, and it uses captured1 as the coordinator and captured2 as the
                // draw task.
                val canvas = p1 as Canvas
                val parentLayer = p2 as GraphicsLayer
                val coordinator = captured1 as NodeCoordinator
                val layoutNode = coordinator.layoutNode
                // Draw only while the node is placed; otherwise remember that drawing was skipped
                if (layoutNode.isPlaced()) {
                    // The canvas and parent layer are stored on the coordinator before the draw
                    // task runs under observation.
                    coordinator.drawCanvas = canvas
                    coordinator.drawParentLayer = parentLayer
                    val snapshotObserver = Owners.requireOwner(layoutNode).snapshotObserver
                    val graphicsScope = NodeCoordinator.graphicsScope
                    val onCommit = CoordinatorCallbacks.onCommitAffectingLayer
                    val drawTask = captured2 as DrawTask
                    // Reads made by drawTask are recorded against the coordinator, with
                    // onCommitAffectingLayer as the callback tied to those reads.
                    snapshotObserver.observer.observeReads(coordinator, onCommit, drawTask)
                    coordinator.drawingSkipped = false
                } else {
                    // drawingSkipped records that this pass did not draw because the node was not
                    // placed.
                    coordinator.drawingSkipped = true
                }
                Unit
            }
        }
    }
}
