/*
 * Bundles many two-argument callbacks into one class. The tag fixed at construction picks which
 * branch of invoke runs, and the single captured value gives that branch its context. Most
 * branches take a Composer and change flags, then either compose a view from the captured state or
 * skip to the end of the current group. Other branches report a semantics event, handle a drag
 * gesture, test an enter/exit transition, or, for any tag above 19, perform one fold step that
 * joins modifier elements. Each tag must be paired with a captured object of the type its branch
 * casts to, or invoke throws ClassCastException.
 */
package app.compose.lambda

import accessibility.Action
import androidx.compose.ui.platform.ComposeView
import animation.AnimatedScope
import animation.EnterExitState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.support2.UiHelpers
import blockstate.BlockItem
import blockstate.DurationOptionsState
import board.BoardViewModel
import board.DragEvent
import boardviews.BoardViews
import app.ui2.SafeAreaState
import cards.CardViews
import content.ContentFactory
import entries.EntryViews
import fields.FieldViews
import geometry.Offset
import input.PointerChange
import interop.InteropSemantics
import interop.ViewFactoryHost
import app.interop.ViewHost
import itemlists.ItemList
import items.EntryItem
import itemviews.ItemViews
import layout.DefaultScope
import layouts.LayoutViews
import modifier.ComposedModifier
import modifier.ComposedModifiers
import androidx.compose.ui.Modifier
import modifier.ModifierElement
import navhost.NavigationViews
import navigation.NavigationState
import node.ComposeUiNodes
import options.DragHandler
import options.OptionsPanel
import sections.ScreenSection
import semantics.Semantics
import semantics.SemanticsNode
import texts.TextViews
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 is passed to Lambda so the object reports two parameters. The tag and the captured value
 * never change, so an instance always runs the same branch with the same context.
 */
class ComposeDispatchLambda(
    @JvmField val tag: Int,
    @JvmField val captured: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The secondary constructor takes captured first and tag last and forwards both to the primary
     * constructor. The mask argument is not stored.
     */
    constructor(captured: Any?, mask: Int, tag: Int) : this(tag, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The Modifier companion is the empty starting modifier for the semantics wrapper in tag 4
        // and for materializing composed modifiers in the fold branch.
        val emptyModifier = Modifier
        // Every branch returns Unit except tag 18, which yields a Boolean, and the default branch,
        // which yields the combined Modifier.
        return when (tag) {
            // Tag 0 passes every node and its index to the captured tracker without filtering.
            // DispatchLambda tag 0 is the variant that first skips ids already in a snapshot.
            0 -> {
                val index = (p1 as Number).toInt()
                val node = p2 as SemanticsNode
                (captured as SemanticsTracker).sendEvent(index, node)
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // shouldRender is false only when the low two flag bits equal 2. For example,
                // changed = 6 gives 6 and 3 = 2, so shouldExecute may skip. With changed = 5 the
                // result is 1, so rendering is requested and force is 1.
                val shouldRender = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRender, force)) {
                    (captured as Action).content(composer, 0)
                } else {
                    // Skipping moves the composer past this group, so the content composed earlier
                    // stays in place unchanged.
                    impl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // The incoming flags are read but not passed on. The call uses flags built by
                // UiHelpers.changedFlags instead, as do most of the later composing branches.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (captured as ComposeView).a(composer, UiHelpers.changedFlags(1))
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                FieldViews.optionsPanel(captured as OptionsPanel, composer, UiHelpers.changedFlags(1))
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldRender = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRender, force)) {
                    // The semantics properties are remembered per call site. On first composition
                    // the slot holds Composer.Empty, so InteropSemantics.properties is stored
                    // there and every later recomposition reads it back.
                    var properties = impl.rememberedValue()
                    if (properties === Composer.Empty) {
                        properties = InteropSemantics.properties
                        impl.updateRememberedValue(properties)
                    }
                    // The captured MutableState is read each time this branch executes, so the
                    // layout always receives the state's current content lambda.
                    LayoutViews.semanticsLayout(
                        Semantics.semantics(emptyModifier, false, properties as Function1<*, *>),
                        (captured as MutableState<*>).value as Function2<*, *, *>,
                        composer,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (captured as ViewHost).content(composer, UiHelpers.changedFlags(1))
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (captured as ViewFactoryHost).content(composer, UiHelpers.changedFlags(1))
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                TextViews.text(captured as String, composer, UiHelpers.changedFlags(49))
                Unit
            }
            8 -> {
                val change = p1 as PointerChange
                val dragAmount = (p2 as Offset).packedValue
                // The pointer change is consumed before the event is sent. The drag offset travels
                // as its packed value, together with the id of the handler's item.
                change.consume()
                val handler = captured as DragHandler
                (handler.viewModel as BoardViewModel).onEvent(DragEvent((handler.item as SafeAreaState).id, dragAmount))
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                // Tags 9, 11 and 13 mask the flags with 0xb. They skip only when the masked value
                // is 2 and the composer reports that it may skip; otherwise they compose.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    BoardViews.board(captured as BoardViewModel, composer, 8)
                }
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                CardViews.item(captured as SafeAreaState, composer, UiHelpers.changedFlags(71))
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Each BlockItem is composed in list order. An empty list composes nothing but
                    // still counts as executed.
                    for (item in (captured as DurationOptionsState).items as ArrayList<BlockItem>) {
                        ItemViews.item(item, null, null, composer, 8, 3)
                    }
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                ItemViews.list(captured as ItemList, composer, UiHelpers.changedFlags(71))
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    ItemViews.item(captured as BlockItem, null, null, composer, 8, 3)
                }
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                EntryViews.entryItem(captured as EntryItem, composer, UiHelpers.changedFlags(49))
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                // This is the item body that DispatchLambda tag 17 builds. It calls the captured
                // factory with a fresh DefaultScope on every composition that is not skipped.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (captured as ContentFactory).invoke(DefaultScope(), composer, 0)
                }
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                NavigationViews.host(captured as NavigationState, composer, 1)
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                (captured as ScreenSection).content(composer, UiHelpers.changedFlags(9))
                Unit
            }
            18 -> {
                val initial = p1 as EnterExitState
                val target = p2 as EnterExitState
                val postExit = EnterExitState.PostExit
                // The result is true only when both initial and target are PostExit and the
                // captured transition is not seeking. Every other pair of states yields false.
                initial == postExit && target == postExit && !(captured as AnimatedScope).transition.isSeeking
            }
            19 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldRender = (changed and 3) != 2
                val force = changed and 1
                val impl = composer as Composer
                if (impl.shouldExecute(shouldRender, force)) {
                    // The captured list must hold Function2 entries that take (Composer, flags).
                    // Each entry is composed inside a reusable node of its own.
                    val list = captured as List<*>
                    val size = list.size
                    for (index in 0 until size) {
                        val content = list[index] as Function2<Any?, Any?, Any?>
                        // The compound key hash is read once per entry, before that entry's node
                        // starts, and is then written into the node through setCompositeKeyHash.
                        val hashCode = impl.compoundKeyHash.hashCode()
                        val constructor = ComposeUiNodes.constructor
                        // Each entry gets its own node before its content is composed
                        impl.startReusableNode()
                        // While inserting, a new node is built with ComposeUiNodes.constructor.
                        // Otherwise the node already at this position is reused.
                        if (impl.inserting) {
                            impl.createNode(constructor)
                        } else {
                            impl.useNode()
                        }
                        UiHelpers.update(composer, hashCode, ComposeUiNodes.setCompositeKeyHash)
                        content.invoke(composer, 0)
                        // endNode closes the node opened by startReusableNode for the same entry,
                        // so starts and ends stay balanced across the loop.
                        impl.endNode()
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The default branch is one fold step. acc is the modifier built so far and p2 is
                // the next element. A ComposedModifier is expanded by calling its factory with the
                // captured composer and materializing the result; any other element is appended as
                // it is.
                val acc = p1 as Modifier
                var element: Modifier = p2 as ModifierElement
                val composer = captured as Composer
                if (element is ComposedModifier) {
                    val factory = element.factory
                    element = ComposedModifiers.materialize(composer, factory.invoke(emptyModifier, composer, 0) as Modifier)
                }
                // then appends the element after acc, so a left-to-right fold keeps the elements
                // in their original order.
                acc.then(element)
            }
        }
    }
}
