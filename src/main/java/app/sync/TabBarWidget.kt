/*
 * Renders a widget's tab bar as Compose UI driven by a WidgetTabViewModel. tabBar runs first: when
 * the view model has no current state and id is not blank, it joins the view model's widget, tab
 * bar, navigation and state streams into one combined subscription and adds a single config
 * subscription. It then collects viewModel.uiState and passes a ViewLoaded item to buttonBar.
 * buttonBar keeps two lazy list states scrolled to the item's tab and button indexes, launches
 * view and scroll effects, and emits a Box node holding a lazy row with a decoration on top. Both
 * functions manage Compose groups, remembered slots and changed bitmasks by hand, so the order of
 * rememberedValue calls must stay fixed.
 */
package app.sync

import adapters.RxLambdaAdapter
import android.content.Context
import android.view.View
import androidx.glance.appwidget.protobuf.a1_2
import androidx.compose.runtime.internal.ComposableLambda
import app.navigation7.TabBarManagerImpl
import app.navigation.mapper.NavigationEventMapper
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.widget.tab.ViewLoaded
import app.widget.tab.WidgetButtonBarTabViewItem
import app.widget.tab.WidgetTabLambda
import app.widget.tab.WidgetTabViewModel
import callbacks.DefaultCallback
import combine.StateCombiner
import common.IndexedLambda
import components.RestartCallback
import decoration.BarDecoration
import effects.ViewEffect
import errors.ErrorCallback
import flow.MappedFlowable
import handlers.ErrorLambda
import holders.StateHolders
import lambdas.ComposableBody
import layout.BoxPolicies
import layout.BoxScope
import layout.InsetsAccess
import layout.InsetsHolder
import layout.LimitedInsets
import layout.Paddings
import lazy.LazyListStates
import lists.TabListContent
import androidx.compose.ui.node.ComposeUiNode
import operators.TransformSubscriber
import platform.AndroidLocals
import plugins.ErrorPlugins
import reactive.Flowable
import repository.StateRepository
import app.device.Subscriptions
import screens.RestartLambda
import scrolling.ScrollEffects
import states.StateAdapters
import subscribers.ConsumerSubscriber
import system.ContextStates
import tabs.ScrollSync
import ui.Alignment
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import utils.SharedUtils

object TabBarWidget {

    /**
     * Built once in the object's init block and exposed as a static field for Java callers.
     */
    @JvmField
    val defaultAnimation: ComposableLambda

    init {
        ComposableLambda(ComposableBody(19, 0.toByte()), false, 856827053)
        defaultAnimation = ComposableLambda(IndexedLambda(27), false, -1086658012)
        ComposableLambda(ComposableBody(20, 0.toByte()), false, -1090471565)
    }

    /**
     * Parameter i carries the caller's changed bits. Each parameter owns a three-bit slot in which
     * 2 means unchanged and 4 means changed, and bit 0 forces execution.
     */
    @JvmStatic
    fun tabBar(
        id: String,
        viewModel: WidgetTabViewModel,
        navigator: NavigationEventMapper,
        content: ComposableLambda?,
        function: Function1<Any?, Unit>?,
        composer: Composer,
        i: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1845704899)
        // Example: with i = 0 and id, viewModel, navigator and function all unchanged, dirty is 2
        // + 16 + 128 + 8192 = 8338. Content has no changed check here, so its bit 1024 can only
        // come from i.
        val dirty = i or (if (composerImpl.changed(id)) 4 else 2) or
            (if (composerImpl.changedInstance(viewModel)) 32 else 16) or
            (if (composerImpl.changedInstance(navigator)) 256 else 128) or
            (if (composerImpl.changedInstance(function)) 16384 else 8192)
        // The masked value equals 9362 only when bit 0 is clear and every slot, content included,
        // reports unchanged. In the example above, 8338 lacks 1024, so the body still runs unless
        // the caller set content's unchanged bit in i.
        if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            // Stream set-up runs only while the view model has no current state and id is not
            // blank, so recompositions after the first state arrives skip it.
            if (viewModel.stateSubject.currentValue() == null && !id.isBlank()) {
                val disposables = viewModel.disposables
                // Cleared before the new combined subscription is added, so a repeated set-up does
                // not keep the earlier one alongside it.
                disposables.clear()
                val widgetUpdates = viewModel.widgetRepository.observeWidget(id)
                val tabBarStates = (viewModel.tabBarManager as TabBarManagerImpl).observeTabBarState()
                // Tab bar states are mapped through viewModel.handleTabBarState, and navigation
                // states through viewModel.handleButtonBarState, before being combined.
                val tabBarIndexes = MappedFlowable(
                    tabBarStates,
                    RxLambdaAdapter(viewModel::handleTabBarState, 8),
                    0
                )
                val navigationStates = viewModel.navigationTracker.observe()
                val buttonBarIndexes = MappedFlowable(
                    navigationStates,
                    RxLambdaAdapter(viewModel::handleButtonBarState, 9),
                    0
                )
                val widgetStates = (viewModel.widgetStateSource as StateRepository).observeState()
                // Each widget state switches to a new inner stream built by WidgetTabLambda mode
                // 2; switchMap drops the previous inner stream when a new state arrives.
                val switchedStates = widgetStates.switchMap(RxLambdaAdapter(WidgetTabLambda(viewModel, 2), 5))
                // StateCombiner merges the latest widget update, tab index, button index and
                // switched state. Nothing is emitted until all four sources have produced a value.
                val combined = Flowable.combineLatest(
                    widgetUpdates,
                    tabBarIndexes,
                    buttonBarIndexes,
                    switchedStates,
                    RxLambdaAdapter(StateCombiner(1, viewModel), 10)
                )
                val onNext = RxLambdaAdapter(WidgetTabLambda(viewModel, 4), 11)
                val onError = ErrorLambda(10)
                // Results go to WidgetTabLambda mode 4 and errors to ErrorLambda(10); the
                // subscription is kept in disposables.
                disposables.add(Subscriptions.subscribe(combined, onNext, RxLambdaAdapter(onError, 2)))
                // The config stream is subscribed at most once per view model, guarded by
                // configSubscription, which is set only after subscribeActual returns.
                if (viewModel.configSubscription == null) {
                    val configUpdates = viewModel.configRepository.observeConfig("CN04B56")
                    val transform = RxLambdaAdapter(WidgetTabLambda(viewModel, 0), 3)
                    val configError = ErrorCallback(29)
                    val configNext = RxLambdaAdapter(WidgetTabLambda(viewModel, 1), 4)
                    val subscriber = ConsumerSubscriber(0, configNext, configError)
                    // Each config value passes through WidgetTabLambda mode 0 before
                    // ConsumerSubscriber forwards it to mode 1, with ErrorCallback(29) receiving
                    // errors.
                    try {
                        configUpdates.subscribeActual(TransformSubscriber(subscriber, transform))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        // A NullPointerException is rethrown as is, and fatal errors are rethrown
                        // by throwIfFatal. Any other failure is reported to ErrorPlugins and then
                        // rethrown as a NullPointerException that carries it as the cause.
                        SharedUtils.throwIfFatal(e)
                        ErrorPlugins.onError(e)
                        val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        wrapped.initCause(e)
                        throw wrapped
                    }
                    viewModel.configSubscription = subscriber
                }
            }
            // uiState(navigator) is called on each execution of this body, and its latest value is
            // read as Compose state, so a new value recomposes this scope.
            val value = StateAdapters.collectAsState(viewModel.uiState(navigator), composerImpl).value
            // Only a ViewLoaded value draws anything. Other values open and close an empty replace
            // group with a different key, which keeps the two branches' group structures distinct.
            if (value is ViewLoaded) {
                composerImpl.startReplaceGroup(-1222913422)
                val viewModelChanged = composerImpl.changed(viewModel)
                var eventHandler: Any? = composerImpl.rememberedValue()
                // The handleEvent reference is remembered and rebuilt only when viewModel changes,
                // so buttonBar sees a stable function instance across recompositions.
                if (viewModelChanged || eventHandler === Composer.Empty) {
                    eventHandler = viewModel::handleEvent
                    composerImpl.updateRememberedValue(eventHandler)
                }
                // Shifting dirty right by 3 moves tabBar's content slot (bits 10 to 12) and
                // function slot (bits 13 to 15) into buttonBar's content slot (bits 7 to 9) and
                // function1 slot (bits 10 to 12). The mask 0x1f80 keeps just those two, and the
                // trailing 0 means neither callback falls back to a default.
                @Suppress("UNCHECKED_CAST")
                buttonBar(
                    eventHandler as Function1<Any?, Unit>,
                    value.item,
                    content,
                    function,
                    composerImpl,
                    (dirty shr 3) and 0x1f80,
                    0
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1222661981)
                composerImpl.endReplaceGroup()
            }
        } else {
            // Nothing changed, so the previous output of this group is reused.
            composerImpl.skipToGroupEnd()
        }
        // The restart block re-calls tabBar with the same arguments and the original i when state
        // read here changes. endRestartGroup returns null when no such state was read.
        composerImpl.endRestartGroup()?.block = RestartLambda(i, 4, id, viewModel, navigator, content, function)
    }

    /**
     * startConfigFlags holds three-bit changed slots for function (bits 1 to 3), viewItem (4 to
     * 6), content (7 to 9) and function1 (10 to 12). finalConfigFlags marks defaults: bit 0 for
     * function and bit 3 for function1.
     */
    @JvmStatic
    fun buttonBar(
        function: Function1<Any?, Unit>?,
        viewItem: WidgetButtonBarTabViewItem,
        content: ComposableLambda?,
        function1: Function1<Any?, Unit>?,
        composer: Composer,
        startConfigFlags: Int,
        finalConfigFlags: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(94054546)
        val defaultFunction = finalConfigFlags and 1
        var onEvent: Function1<Any?, Unit>?
        var dirty: Int
        // With the default bit set, the slot is forced to 6 and no changed check runs. When the
        // caller left the slot at zero, changedInstance fills it with 4 or 2; otherwise the
        // caller's bits are kept.
        if (defaultFunction != 0) {
            dirty = startConfigFlags or 6
            onEvent = function
        } else if ((startConfigFlags and 6) == 0) {
            onEvent = function
            dirty = (if (composerImpl.changedInstance(function)) 4 else 2) or startConfigFlags
        } else {
            onEvent = function
            dirty = startConfigFlags
        }
        // The viewItem and content slots are filled by changed checks only when the caller left
        // them at zero.
        if ((startConfigFlags and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(viewItem)) 32 else 16)
        }
        if ((startConfigFlags and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
        }
        val defaultFunction1 = finalConfigFlags and 8
        var onSelect: Function1<Any?, Unit>?
        if (defaultFunction1 != 0) {
            dirty = dirty or 0xc00
            onSelect = function1
        } else if ((startConfigFlags and 0xc00) == 0) {
            onSelect = function1
            dirty = dirty or (if (composerImpl.changedInstance(function1)) 2048 else 1024)
        } else {
            onSelect = function1
        }
        val restartFunction: Function1<Any?, Unit>?
        val restartFunction1: Function1<Any?, Unit>?
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val empty = Composer.Empty
            // A defaulted callback is a remembered DefaultCallback, 6 for onEvent and 7 for
            // onSelect, created on first composition and reused afterwards.
            if (defaultFunction != 0) {
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = DefaultCallback(6)
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                onEvent = remembered as Function1<Any?, Unit>
            }
            if (defaultFunction1 != 0) {
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = DefaultCallback(7)
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                onSelect = remembered as Function1<Any?, Unit>
            }
            // tabListState drives the visible lazy row, while buttonListState is handed to the row
            // content and synced to the button index.
            val tabListState = LazyListStates.remember(composerImpl)
            val buttonListState = LazyListStates.remember(composerImpl)
            val context = composerImpl.consume(AndroidLocals.localContext) as Context
            val view = composerImpl.consume(AndroidLocals.localView) as View
            val flagState = ContextStates.rememberFlagState(context, composerImpl)
            val tabIndex = viewItem.tabIndex
            val label = viewItem.label
            // Scrolls the tab row to viewItem.tabIndex; ScrollSync keeps buttonListState aligned
            // with buttonIndex and tabIndex.
            ScrollEffects.scrollTo(tabListState, tabIndex, false, null, composerImpl, 0, 12)
            ScrollSync.sync(buttonListState, viewItem.buttonIndex, viewItem.tabIndex, false, composerImpl, 3072)
            val rememberedState = composerImpl.rememberedValue()
            // The badge state starts true when viewItem.badge is non-null and false otherwise.
            val badgeState = (
                if (rememberedState === empty) {
                    StateHolders.rememberBooleanState(viewItem.badge != null, composerImpl)
                } else {
                    rememberedState
                }
                ) as MutableState
            val hasLabel: Boolean = label != null
            val itemChanged = dirty and 0x70
            // itemChanged equals 32 exactly when viewItem's slot reports changed. The view effect
            // is rebuilt when viewItem, view or context change, and it is launched keyed on
            // whether a label is present.
            val viewKeysChanged = (itemChanged == 32) or composerImpl.changedInstance(view) or
                composerImpl.changedInstance(context)
            var viewEffect = composerImpl.rememberedValue()
            if (viewKeysChanged || viewEffect === empty) {
                viewEffect = ViewEffect(viewItem, view, context, badgeState, null)
                composerImpl.updateRememberedValue(viewEffect)
            }
            ComposeHelpers.LaunchedEffectOneKey(composerImpl, hasLabel, viewEffect as Function2<*, *, *>)
            val flagValue = flagState.value as Boolean
            // The scroll body is rebuilt when flagState, viewItem or tabListState change. The
            // effect restarts when label or the current flag value changes.
            val scrollKeysChanged = composerImpl.changed(flagState) or (itemChanged == 32) or
                composerImpl.changed(tabListState)
            var scrollEffect = composerImpl.rememberedValue()
            if (scrollKeysChanged || scrollEffect === empty) {
                val body = SuspendBody(viewItem, tabListState, flagState, null, 0)
                composerImpl.updateRememberedValue(body)
                scrollEffect = body
            }
            ComposeHelpers.LaunchedEffectTwoKeys(label, flagValue, scrollEffect as Function2<*, *, *>, composerImpl)
            // skipInsets decides below whether the row gets the IndexedLambda(28) modifier with
            // zero padding, or navigation-bar padding instead.
            val skipInsets = a1_2.K0(composerImpl)

            // Box layout node holding the tab list.
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.topStart, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val modifier = Modifier
            val materialized = ComposedModifiers.materialize(composerImpl, modifier)
            val factory = ComposeUiNode.Constructor
            // The node is created on insertion and reused otherwise. Measure policy, locals, key
            // hash and modifier are then updated in this order before the children are emitted,
            // and endNode below closes it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeHelpers.updateNode(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ComposeHelpers.updateNode(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            ComposeHelpers.updateNode(composerImpl, keyHash, ComposeUiNode.SetCompositeKeyHash)
            ComposeHelpers.reconcileNode(composerImpl, ComposeUiNode.nodeUpdate)
            ComposeHelpers.updateNode(composerImpl, materialized, ComposeUiNode.SetModifier)
            val listModifier = SharedUtils.testTag(
                SharedUtils.modifierIf(modifier, skipInsets, IndexedLambda(28), composerImpl, 6),
                "widgetButtonBarTabList"
            )
            // Each branch opens a replace group with its own key, so the inset reads in the second
            // branch keep a stable group when skipInsets flips.
            val contentPadding = if (skipInsets) {
                composerImpl.startReplaceGroup(-864923545)
                composerImpl.endReplaceGroup()
                Paddings.paddingValues(0.0f, 0.0f, 3)
            } else {
                composerImpl.startReplaceGroup(-864922864)
                val insetViews = InsetsHolder.viewMap
                val navigationBars = InsetsAccess.current(composerImpl).navigationBars
                // Navigation bar insets are wrapped in LimitedInsets with argument 16 and turned
                // into the row's content padding.
                val padding = Paddings.asPaddingValues(LimitedInsets(navigationBars, 16), composerImpl)
                composerImpl.endReplaceGroup()
                padding
            }
            // The list content lambda is rebuilt when content, function, viewItem, buttonListState
            // or function1 changes. The parameters are checked against their changed values in
            // dirty: 256 for content, 4 for function, 32 for viewItem and 2048 for function1.
            val contentChanged = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4) or (itemChanged == 32) or
                composerImpl.changed(buttonListState) or ((dirty and 0x1c00) == 2048)
            var listContent = composerImpl.rememberedValue()
            if (!contentChanged && listContent !== empty) {
                restartFunction = onEvent
                restartFunction1 = onSelect
            } else {
                restartFunction1 = onSelect
                restartFunction = onEvent
                val tabContent = TabListContent(viewItem, restartFunction1, content, restartFunction, buttonListState, 5)
                composerImpl.updateRememberedValue(tabContent)
                listContent = tabContent
            }
            // The trailing 0 and 504 are the changed and default bitmasks passed on to lazyRow.
            SharedUtils.lazyRow(
                listModifier, tabListState, contentPadding, false, null, null, null, false, null,
                listContent as Function1<*, *>, composerImpl, 0, 504
            )
            val alignment = Alignment.topCenter
            // Emitted after the row inside the Box and aligned top center, so the decoration draws
            // above the list.
            BarDecoration.draw(BoxScope.instance.align(modifier, alignment), composerImpl, 0)
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
            restartFunction = onEvent
            restartFunction1 = onSelect
        }
        // The restart block re-invokes buttonBar with the callbacks as resolved above and the
        // original flag values.
        composerImpl.endRestartGroup()?.block =
            RestartCallback(restartFunction, viewItem, content, restartFunction1, startConfigFlags, finalConfigFlags, 2)
    }
}
