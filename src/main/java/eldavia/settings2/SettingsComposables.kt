/*
 * Draws a settings bottom sheet through explicit Compose composer calls. showMeditationTypeDialog
 * resolves a SettingsViewModel and a DismissNavigator, then opens a bottom sheet whose content is
 * a SettingsSheetContent over them. showSettingsContent collects the view model's state, hooks
 * view-model actions into lifecycle callbacks and, once a SettingsState is present, passes its
 * item to showEldaViaItem. showEldaViaItem lays out a header, a scrollable switch row and a bottom
 * button. Each function opens a restart group, skips when its change bits show unchanged inputs,
 * and gives the restart scope a block built from its arguments.
 */
package eldavia.settings2

import checks.Preconditions
import com.bumptech.glide.f_2
import effects.LifecycleEffects
import eldavia.model.DismissNavigator
import eldavia.model.EldaViaItem
import eldavia.model.SettingsState
import eldavia.model.SettingsToggle
import eldavia.model.SettingsViewModel
import flowstate.FlowStates
import foundation.NodeHelpers
import foundation.ScrollCheck
import foundation.Scrolling
import headers.SectionHeaders
import helpers.ComposeHelpers
import lambdas.ComposableLambdaHolder
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnLayout
import layout.Paddings
import layout.WeightModifier
import meditation.MeditationParameters
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Modifiers
import app.flow3.Navigator
import node.UiNodeSetters
import org.quasania.android.R
import org.quasania.presentation.globalActionsNavigator.model.MeditationType
import qualifiers.TypeQualifier
import recompose.RecomposeLambda
import restart.RestartLambda
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposerCompanion
import runtime.NodeUpdater
import runtime.ValueState
import shared.ExtrasFactory
import shared.SharedUi
import sheetcontent.SheetContentLambda
import sheets.SheetStates
import theme.Spacing
import theme.ThemeLocals
import viewmodel.LocalStoreOwner

object SettingsComposables {
    /**
     * A single shared instance, passed as the defaultContent argument to every bottom sheet opened
     * by showMeditationTypeDialog.
     */
    @JvmField
    val defaultContent = ComposableLambdaHolder(SheetContentLambda(28), false, 1429508143)

    @JvmStatic
    fun showSettingsContent(
        viewModel: SettingsViewModel,
        navigator: Navigator,
        composer: ComposeContext,
        changed: Int,
    ) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(2049835857)
        // Bits 1–3 hold viewModel (4 if changed, 2 if the same) and bits 4–6 hold navigator (32 or
        // 16), OR'd with the caller's bits. Example: caller 0 with both unchanged gives 18, and 18
        // and 0x13 = 18, so the body is skipped. A new navigator sets 32 instead of 16, giving 34
        // and 0x13 = 2, so the body runs.
        val flags = (if (impl.changedInstance(viewModel)) 4 else 2) or changed or
            (if (impl.changedInstance(navigator)) 32 else 16)
        if (impl.shouldRun(flags and 1, (flags and 0x13) != 18)) {
            // state(navigator) is called each time the body runs, and its result is collected into
            // a state whose value is read below.
            val state = FlowStates.collectAsState(viewModel.state(navigator), impl)
            val firstChanged = impl.changedInstance(viewModel)
            var first = impl.rememberedValue()
            val empty = ComposerCompanion.empty
            // Every viewModel-keyed lambda in this function is rebuilt when the view model
            // instance changes, so none of them keeps calling a replaced view model.
            if (firstChanged || first === empty) {
                first = SettingsActions(viewModel, 1)
                impl.updateRememberedValue(first)
            }
            val onFirst = first as Function0<*>
            val secondChanged = impl.changedInstance(viewModel)
            var second = impl.rememberedValue()
            if (secondChanged || second === empty) {
                second = SettingsActions(viewModel, 2)
                impl.updateRememberedValue(second)
            }
            val onSecond = second as Function0<*>
            val thirdChanged = impl.changedInstance(viewModel)
            var third = impl.rememberedValue()
            if (thirdChanged || third === empty) {
                third = SettingsActions(viewModel, 3)
                impl.updateRememberedValue(third)
            }
            // Actions 1, 2 and 3 fill the second, third and fifth callback positions. The other
            // two positions are null.
            LifecycleEffects.observe(null, onFirst, onSecond, null, third as Function0<*>, impl, 0, 9)
            // A null value takes the empty branch, and a non-null value of another type makes the
            // cast throw.
            val value = state.value as SettingsState?
            if (value is SettingsState) {
                // The two branches use different replace-group keys, so slots written while
                // showing an item are never reused by the empty branch, or the other way round.
                impl.startReplaceGroup(815672108)
                val item = value.item
                val toggleChanged = impl.changed(viewModel)
                var toggle = impl.rememberedValue()
                if (toggleChanged || toggle === empty) {
                    toggle = SettingsToggle(viewModel, 2)
                    impl.updateRememberedValue(toggle)
                }
                val onToggle = toggle as Function1<*, *>
                val clickChanged = impl.changed(viewModel)
                var click = impl.rememberedValue()
                if (clickChanged || click === empty) {
                    click = SettingsActions(viewModel, 4)
                    impl.updateRememberedValue(click)
                }
                // Passing 0 as the change bits makes showEldaViaItem compare all three of its
                // arguments itself.
                showEldaViaItem(click as Function0<*>, onToggle, item, impl, 0)
                impl.end(false)
            } else {
                impl.startReplaceGroup(816043023)
                impl.end(false)
            }
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The block is built from the original viewModel, navigator and caller bits, not from
            // flags.
            scope.block = SettingsSheetContent(viewModel, navigator, changed)
        }
    }

    @JvmStatic
    fun showMeditationTypeDialog(
        meditationType: MeditationType,
        onDismissDialog: Function0<*>,
        viewModel: SettingsViewModel?,
        navigator: Navigator?,
        composer: ComposeContext,
        changed: Int,
    ) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(-2036272841)
        // 0xc80 is always OR'd in, so bits 128 and 1024 are always set and the skip test depends
        // only on the force bit and the first two parameters. Example: caller 0 with both
        // unchanged gives 0xc92, and 0xc92 and 0x493 = 0x492 = 1170, so the body is skipped.
        val flags = changed or (if (impl.changedInstance(meditationType)) 4 else 2) or
            (if (impl.changedInstance(onDismissDialog)) 32 else 16) or 0xc80
        val resolvedViewModel: SettingsViewModel?
        val resolvedNavigator: Navigator?
        if (impl.shouldRun(flags and 1, (flags and 0x493) != 1170)) {
            impl.startDefaults()
            val empty = ComposerCompanion.empty
            // With bit 1 set and the defaults still valid, the default block is skipped and the
            // passed viewModel and navigator are kept. Otherwise both are resolved below, and the
            // passed values are not read.
            if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                impl.skipToGroupEnd()
                resolvedViewModel = viewModel
                resolvedNavigator = navigator
            } else {
                val qualifier = TypeQualifier(SettingsViewModel::class)
                val typeChanged = impl.changedInstance(meditationType)
                var parameters = impl.rememberedValue()
                // Rebuilt when meditationType changes, so the view model resolution below receives
                // parameters for the current type.
                if (typeChanged || parameters === empty) {
                    parameters = MeditationParameters(meditationType, 1)
                    impl.updateRememberedValue(parameters)
                }
                val parametersFactory = parameters as Function0<*>
                val dependencyScope = ComposeHelpers.scopeFor(qualifier, impl)
                // Fails with IllegalStateException when the composition supplies no store owner.
                val owner = LocalStoreOwner.current(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = ExtrasFactory.defaultExtras(owner)
                // Resolved from the owner's viewModelStore using the dependency scope for the
                // SettingsViewModel qualifier and the remembered parameter factory. The cast
                // requires the result to be a SettingsViewModel.
                resolvedViewModel = SharedUi.resolveViewModel(
                    SettingsViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    dependencyScope,
                    parametersFactory,
                ) as SettingsViewModel
                var navigatorValue = impl.rememberedValue()
                // Stored once without a key, so the navigator keeps the onDismissDialog from the
                // first composition even if a different one is passed later.
                if (navigatorValue === empty) {
                    navigatorValue = DismissNavigator(onDismissDialog)
                    impl.updateRememberedValue(navigatorValue)
                }
                resolvedNavigator = navigatorValue as DismissNavigator
            }
            impl.endDefaults()
            val sheetState = SheetStates.rememberSheetState(null, null, impl, 0, 15)
            val zero = 0f
            val modelChanged = impl.changedInstance(resolvedViewModel)
            var dismiss = impl.rememberedValue()
            // Keyed on the resolved view model instance, so a newly resolved model gets its own
            // dismiss action, code 0.
            if (modelChanged || dismiss === empty) {
                dismiss = SettingsActions(resolvedViewModel, 0)
                impl.updateRememberedValue(dismiss)
            }
            val onDismiss = dismiss as Function0<*>
            // The sheet content is remembered under a fixed key and wraps the resolved view model
            // and navigator.
            val content = ComposableLambdas.remember(
                -1955876483,
                SettingsSheetContent(resolvedViewModel, resolvedNavigator),
                impl,
            )
            ComposeHelpers.bottomSheet(null, zero, sheetState, 0L, onDismiss, true, null, null, null, defaultContent,
                    content, impl, 805503024, 457)
        } else {
            impl.skipToGroupEnd()
            resolvedViewModel = viewModel
            resolvedNavigator = navigator
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The block receives the resolved view model and navigator rather than the nullable
            // arguments, together with the caller's original bits.
            scope.block = RecomposeLambda(meditationType, onDismissDialog, resolvedViewModel, resolvedNavigator,
                    changed, 20)
        }
    }

    /**
     * Lays out an outer column that holds a section header, an inner scrollable column with one
     * switch row bound to viewItem.isChecked, and a bottom button wired to onClick.
     */
    @JvmStatic
    fun showEldaViaItem(
        onClick: Function0<*>,
        onCheckedChange: Function1<*, *>,
        viewItem: EldaViaItem,
        composer: ComposeContext,
        changed: Int,
    ) {
        val impl = composer as ComposeContextImpl
        impl.startRestartGroup(95755973)
        // Three 3-bit groups: onClick uses 4 or 2, onCheckedChange uses 32 or 16, and viewItem
        // uses 256 or 128. viewItem is compared with changed(), while the two lambdas use
        // changedInstance(). The body is skipped only when the masked bits equal 2 | 16 | 128 =
        // 146, which means all three are unchanged and the force bit is clear.
        val flags = changed or (if (impl.changedInstance(onClick)) 4 else 2) or
            (if (impl.changedInstance(onCheckedChange)) 32 else 16) or (if (impl.changed(viewItem)) 256 else 128)
        if (impl.shouldRun(flags and 1, (flags and 0x93) != 146)) {
            val arrangement = Arrangements.top
            val alignment = Alignments.start
            val columnPolicy = ColumnLayout.measurePolicy(arrangement, alignment, impl, 0)
            val keyHash = impl.compoundKeyHash.hashCode()
            val localMap = impl.currentLocalMap()
            val modifier = EmptyModifier.INSTANCE
            val materialized = Modifiers.materialize(impl, modifier)
            val factory = UiNodeSetters.constructor
            // An existing node is reused when recomposing, and a new one is created only while
            // inserting. The setters then run in a fixed order: measure policy, locals, key hash,
            // reconcile, modifier. The inner column below repeats this order.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            NodeUpdater.set(impl, columnPolicy, setMeasurePolicy)
            val setLocals = UiNodeSetters.setLocals
            NodeUpdater.set(impl, localMap, setLocals)
            val setKeyHash = UiNodeSetters.setKeyHash
            NodeUpdater.set(impl, keyHash, setKeyHash)
            val reconcile = UiNodeSetters.reconcile
            NodeUpdater.update(impl, reconcile)
            val setModifier = UiNodeSetters.setModifier
            NodeUpdater.set(impl, materialized, setModifier)
            SectionHeaders.header(null, f_2.a0(impl, R.string.daily_settings_ending_bell),
                    f_2.a0(impl, R.string.daily_settings_ending_bell_subtitle), false, null, null, null, false, impl,
                    0, 249)
            val scrollState = Scrolling.rememberScrollPosition(impl)
            var canScroll = impl.rememberedValue()
            if (canScroll === ComposerCompanion.empty) {
                // Created only when the slot is empty, from the scrollState of that composition.
                canScroll = NodeUpdater.derivedStateOf(ScrollCheck(scrollState, 6))
                impl.updateRememberedValue(canScroll)
            }
            val canScrollState = canScroll as ValueState
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero")
            }
            // The inner column gets weight 1.0 with fill false and scrolls vertically with the
            // remembered scrollState, whose derived flag also feeds the bottom button.
            val weighted = Scrolling.verticalScroll(WeightModifier(1.0f, false), scrollState, true)
            val spacingLocal = ThemeLocals.spacing
            val padded = Paddings.symmetric(weighted, (impl.consume(spacingLocal) as Spacing).gap, 0.0f, 2)
            val innerPolicy = ColumnLayout.measurePolicy(arrangement, alignment, impl, 0)
            val innerKeyHash = impl.compoundKeyHash.hashCode()
            val innerLocalMap = impl.currentLocalMap()
            val innerModifier = Modifiers.materialize(impl, padded)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, innerPolicy, setMeasurePolicy)
            NodeUpdater.set(impl, innerLocalMap, setLocals)
            NodeHelpers.setKeyHash(innerKeyHash, impl, setKeyHash, impl, reconcile)
            NodeUpdater.set(impl, innerModifier, setModifier)
            SharedUi.switchRow(
                Paddings.symmetric(modifier, 0.0f, (impl.consume(spacingLocal) as Spacing).gap, 1),
                onCheckedChange,
                viewItem.isChecked,
                false,
                impl,
                (flags shl 3) and 0x380 or 0x6030,
            )
            // Closes the inner column node, so the bottom button becomes a child of the outer
            // column placed after the scrollable area.
            impl.end(true)
            // The third argument is the current value of the derived scroll flag, and flags and
            // 0xe forwards onClick's change bits.
            SharedUi.bottomButton(onClick, false, canScrollState.value as Boolean, null, impl, flags and 0xe, 10)
            // Closes the outer column. The two end(true) calls must match the two
            // startReusableNode calls.
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The block is built from the original caller bits, not from flags.
            scope.block = RestartLambda(onClick, changed, onCheckedChange, viewItem, 6)
        }
    }
}
