/*
 * Runs one of several composable bodies, chosen by kind, casting the three held values to whatever
 * that branch needs. Each call takes a composer and an int of changed bits. Most branches skip
 * their whole group when those bits show the argument is unchanged and the composer is skipping.
 * Branches that emit a layout node all follow one order: start a reusable node, create or reuse
 * it, then set the measure policy, the composition locals, the key hash and the modifier, emit the
 * children, and end the node. Effect lambdas are remembered, and a new one is built only on first
 * composition or when the object they depend on changes.
 */
package app.interop

import android.view.ViewGroup
import androidx.compose.ui.node.Owner
import androidx.lifecycle.viewModelScope
import app.dispatch4.SwitchAction
import app.analytics9.SeldevelConfig
import app.capture.Capture
import androidx.compose.runtime.internal.ComposableLambda
import app.coroutines.CoroutineLauncher
import app.course.ActiveCourse
import app.coroutine5.CourseViewModel
import app.draw.ClipModifiers
import app.feedui.FeedContent
import app.functions.CommonUtils
import app.functions.ModifierOps
import app.graphics.ShapeDefaults
import app.host.HorizontalDivider
import app.imageload.ImageLoader
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.ColumnLayouts
import app.layout.LayoutHelper
import app.layout.PaddingSpecImpl
import app.layout.ScopeAlign
import app.lists.ListFactory
import app.logging2.Logger2
import app.navigation9.FragmentHost
import androidx.compose.ui.node.ComposeUiNode
import lazy.ParamsCursor
import app.repository.ItemRepository
import app.shape.Shapes
import app.state.ComposeHostController
import app.state.HostContent
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import app.store.CompositeKey
import androidx.compose.runtime.MutableState
import app.store.ObservedState
import app.theme.ThemeColors
import app.theme.ThemeLocals
import androidx.compose.ui.Alignment
import app.ui.ModifierMaterializer
import app.ui.Modifiers
import app.ui.lambdas.FullscreenChromeClient
import app.ui.paywall.PaywallScreen
import app.ui2.CoroutineSuspendLambda
import app.ui2.EventsProperties
import app.ui.paywall.PaywallColors
import app.ui2.StateActionsLambda
import app.units.Dimension
import app.util.LazyValue
import app.support2.UiHelpers

/**
 * The meaning of target, receiver and captured differs for every kind; each branch casts them
 * itself, so a wrong combination fails with a ClassCastException when invoked.
 */
class ComposeLambda(
    @JvmField val target: Any,
    @JvmField val receiver: Any,
    @JvmField val captured: Any,
    @JvmField val kind: Int
) : (Any, Any) -> Unit {

    // The second argument is accepted but not used.
    constructor(target: Any, ignored: Int, receiver: Any, captured: Any, kind: Int) : this(target, receiver, captured, kind)

    override fun invoke(composer: Any, changed: Any) {
        when (kind) {
            5 -> {
                val currentComposer = composer as Composer
                // Masking with 0xb keeps the force bit and the argument's state bits; a result of
                // exactly 2 means nothing changed and no recomposition is forced.
                if ((((changed as Number).toInt()) and 0xb) == 2 && (currentComposer as Composer).skipping) {
                    (currentComposer as Composer).skipToGroupEnd()
                } else {
                    val lambda = target as ComposableLambda
                    // The content padding comes from the SwitchAction's insets, while the second
                    // padding is fixed at zero on both axes.
                    val contentPadding = androidx.glance.appwidget.protobuf.a1_2.f0((receiver as SwitchAction).insets)
                    val zeroPadding = LayoutHelper.paddingValues(0.0f, 0.0f, 3)
                    val boxed = Dimension.box((captured as PaddingSpecImpl).inset)
                    val integer = 24966
                    // The lambda draws with an empty modifier, so all of its sizing comes from the
                    // two paddings and the boxed inset.
                    lambda.render(Modifiers.none, contentPadding, zeroPadding, boxed, currentComposer, integer)
                }
            }
            0 -> {
                val currentComposer = composer as Composer
                // Hands the owner, the interactor and the content function on to
                // CompositionLocals, which installs them for the content.
                CompositionLocals.provideLocals(target as Owner, receiver as PackInteractor, captured as Function2<*, *, *>, currentComposer, ComposeHelpers.changedFlags(1))
            }
            4 -> {
                val currentComposer = composer as Composer
                val intValue = (changed as Number).toInt()
                val controller = target as ComposeHostController
                if ((intValue and 0xb) == 2 && (currentComposer as Composer).skipping) {
                    (currentComposer as Composer).skipToGroupEnd()
                } else {
                    val store = controller.store
                    val scope = controller.scope
                    // The repository is read lazily from the controller. A missing record, or a
                    // record with no details, makes uuid null, and null is still a usable key
                    // part.
                    val record = ((store as LazyValue).value as ItemRepository).findById(controller.id)
                    val details = if (record != null) record.details() else null
                    val uuid = details?.uuid
                    val local = CompositionLocals.localState
                    val impl = currentComposer as Composer
                    val localValue = impl.consume(local)
                    val reader = impl.reader
                    val currentGroup = reader.currentGroup
                    // Reuses the object key of the group at the reader's current position, if
                    // there is one, so a group that already exists keeps its identity instead of
                    // being rebuilt.
                    val reused = ComposeHelpers.reuseKey(if (currentGroup < reader.currentEnd) reader.groupObjectKey(reader.groups, currentGroup) else null, uuid, localValue)
                    // The group is keyed by uuid together with the local value, so the content's
                    // state follows its record rather than its position.
                    impl.startMovableGroup(2099940966, reused ?: CompositeKey(uuid, localValue))
                    val noParams = arrayOfNulls<Any>(0)
                    // Both dependencies are resolved from the controller's scope with empty
                    // parameter lists.
                    val logger = scope.resolve(Logger2::class, ParamsCursor(noParams.toMutableList())) as Logger2
                    val noParams2 = arrayOfNulls<Any>(0)
                    val imageLoader = scope.resolve(ImageLoader::class, ParamsCursor(noParams2.toMutableList())) as ImageLoader
                    val chromeClient = FullscreenChromeClient(receiver as ViewGroup)
                    val items = ((controller.config as LazyValue).value as SeldevelConfig).items
                    HorizontalDivider.render(captured as HostContent, imageLoader, logger, chromeClient, items, currentComposer, 37448)
                    impl.endReplaceGroup()
                }
            }
            1 -> {
                val currentComposer = composer as Composer
                val intValue = (changed as Number).toInt()
                val composition = target as ViewComposition
                // The composer runs this body when the low bits differ from 2 or when the force
                // bit is set.
                val notSkippable = (intValue and 3) != 2
                val changedBit = intValue and 1
                val impl = currentComposer as Composer
                if (impl.shouldExecute(notSkippable, changedBit)) {
                    val view = composition.view
                    val firstChanged = impl.changedInstance(composition)
                    var firstEffect = impl.rememberedValue()
                    val emptyMarker = Composer.Empty
                    // The first dispatch lambda is remembered and only rebuilt for a new
                    // ViewComposition instance, so recomposition reuses it. The effect is keyed on
                    // the view.
                    if (firstChanged || firstEffect === emptyMarker) {
                        firstEffect = DispatchLambda(composition, null, 0)
                        impl.updateRememberedValue(firstEffect)
                    }
                    ComposeHelpers.launchedEffect(currentComposer, view, firstEffect as Function2<*, *, *>)
                    // The second effect goes through the same remember check but with its own
                    // slot, so the two lambdas (kinds 0 and 1) are stored independently.
                    val secondChanged = impl.changedInstance(composition)
                    var secondEffect = impl.rememberedValue()
                    if (secondChanged || secondEffect === emptyMarker) {
                        secondEffect = DispatchLambda(composition, null, 1)
                        impl.updateRememberedValue(secondEffect)
                    }
                    ComposeHelpers.launchedEffect(currentComposer, view, secondEffect as Function2<*, *, *>)
                    (receiver as InsetsHostView).provideContent(view, captured as Function2<*, *, *>, currentComposer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val currentComposer = composer as Composer
                val intValue = (changed as Number).toInt()
                val defaultAlignment = Alignments.defaultAlignment
                val actions = target as StateActionsLambda
                if ((intValue and 0xb) == 2 && (currentComposer as Composer).skipping) {
                    (currentComposer as Composer).skipToGroupEnd()
                } else {
                    val filled = LayoutHelper.fill(Modifiers.none, 8)
                    val horizontal = actions.alignHorizontally
                    val vertical = actions.alignVertically
                    // Both flags set gives the combined alignment, one flag gives that axis's
                    // alignment, and neither falls back to the default. For example, horizontal
                    // only selects primaryAlignment.
                    val alignment = when {
                        horizontal && vertical -> Alignments.combinedAlignment
                        horizontal -> Alignments.primaryAlignment
                        vertical -> Alignments.secondaryAlignment
                        else -> defaultAlignment
                    }
                    val aligned = ScopeAlign.instance.align(filled, alignment)
                    val impl = currentComposer as Composer
                    val actionsChanged = impl.changed(actions)
                    var callback = impl.rememberedValue()
                    // The callback is rebuilt only when the actions object changes, so the
                    // modifier chain stays stable across recompositions.
                    if (actionsChanged || callback === Composer.Empty) {
                        callback = LambdaDispatcher(25, actions)
                        impl.updateRememberedValue(callback)
                    }
                    val withCallback = LayoutHelper.withCallback(aligned, callback as Function1<*, *>)
                    val events = receiver as EventsProperties
                    val viewModel = captured as CourseViewModel
                    val measurePolicy = BoxLayouts.measurePolicy(defaultAlignment, false)
                    val keyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(currentComposer, withCallback)
                    val factory = ComposeUiNode.Constructor
                    // The node is created only while inserting; on recomposition the existing node
                    // is reused and only its properties are reapplied.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeValue(currentComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.setNodeValue(currentComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert, or when the stored value differs from the
                    // current one, which avoids redundant updates.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CommonUtils.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(currentComposer, materialized, ComposeUiNode.SetModifier)
                    // Items are shown only when the source is an ActiveCourse and neither the
                    // loading nor the refresh state is true.
                    val showItems = if (events.source is ActiveCourse && !(events.loadingState.state.value as Boolean) && !(events.refreshState.state.value as Boolean)) 1 else 0
                    // This replaceable group wraps both branches, so switching between showing and
                    // loading swaps their slots cleanly.
                    impl.startReplaceableGroup(-1656099329)
                    val list: List<Any?>
                    if (showItems != 0) {
                        // The list is capped at the first ten collected items; with 25 items, only
                        // 10 reach the column.
                        list = (ComposeHelpers.collectAsState(viewModel.items, currentComposer, 8).value as Iterable<Any?>).take(10)
                    } else {
                        list = ArrayList()
                        // Nothing to show yet: ask the view model to load the items, once per view
                        // model while this branch stays in the composition.
                        val viewModelChanged = impl.changedInstance(viewModel)
                        var loadEffect = impl.rememberedValue()
                        if (viewModelChanged || loadEffect === Composer.Empty) {
                            loadEffect = CoroutineSuspendLambda(viewModel, null, 1)
                            impl.updateRememberedValue(loadEffect)
                        }
                        ComposeHelpers.launchedEffect(currentComposer, viewModel, loadEffect as Function2<*, *, *>)
                    }
                    impl.endReplaceGroup()
                    val spacing = Arrangements.spacedBy(4)
                    // The column's vertical alignment flag comes from the same actions object that
                    // chose the box alignment above.
                    ListFactory.column(null, null, null, actions.alignVertically, spacing, null, null, false, null, FeedContent(list, actions, viewModel, 4), currentComposer, 12607488, 359)
                    impl.endNode()
                }
            }
            2 -> {
                val currentComposer = composer as Composer
                if ((((changed as Number).toInt()) and 0xb) == 2 && (currentComposer as Composer).skipping) {
                    (currentComposer as Composer).skipToGroupEnd()
                } else {
                    val shape = Shapes.rounded(6)
                    // The modifier is clipped to a rounded shape before it is made scrollable, so
                    // the scrolled content stays inside the rounded corners.
                    val scrolled = ModifierOps.scrollable(ClipModifiers.clip(Modifiers.none, shape), ModifierOps.rememberScroll(currentComposer), true)
                    val colorsLocal = ThemeLocals.localColors
                    val impl = currentComposer as Composer
                    // The background colour is read from the theme composition local, so a theme
                    // change recomposes this branch.
                    val modifier = LayoutHelper.fill(ModifierOps.background(scrolled, (impl.consume(colorsLocal) as ThemeColors).background(), ShapeDefaults.rectangle), 9)
                    val viewModel = target as CourseViewModel
                    val capture = receiver as Capture
                    val state = captured as MutableState
                    val measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.columnAlignment, currentComposer, 0)
                    val keyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(currentComposer, modifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeHelpers.setNodeValue(currentComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.setNodeValue(currentComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        CommonUtils.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeValue(currentComposer, materialized, ComposeUiNode.SetModifier)
                    // The header is emitted before the content inside the same column node, so it
                    // appears at the top, matching the top arrangement.
                    UiHelpers.header(viewModel, currentComposer, 8)
                    UiHelpers.content(viewModel, capture, state, currentComposer, 456)
                    impl.endNode()
                }
            }
            else -> {
                val currentComposer = composer as Composer
                // Any kind not handled above renders the paywall screen, with no skip check of its
                // own.
                PaywallScreen.render(target as FragmentHost, receiver as ObservedState, captured as PaywallColors, currentComposer, ComposeHelpers.changedFlags(9))
            }
        }
    }
}
