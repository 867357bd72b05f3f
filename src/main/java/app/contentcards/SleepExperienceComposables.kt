/*
 * Builds a sleep-experience selector in Compose through the low-level composer API.
 * SleepExperienceScreen gets a SleepExperienceSelectorViewModel, either the one passed in or one
 * resolved from the current ViewModelStoreOwner. It observes the state that attachNavigator
 * returns and, for a SleepExperienceViewState, hands the view item and a cached handleEvent
 * callback to SleepExperienceCard. The card passes a sheet state, a dismiss callback built from
 * the event handler, header and body lambdas and defaultSheetSlot to u20.a.a.
 * SleepExperienceSelector and SleepExperienceItem draw a title row with a cancel action and a
 * clickable item. Every function opens a restart group, compares its parameters into a dirty bit
 * mask, skips its body when nothing reads as changed, and registers a restart lambda when the
 * group ends.
 */
package app.contentcards

import androidx.compose.runtime.internal.rememberComposableLambda

import androidx.compose.runtime.internal.composableLambdaInstance


import app.store.ComposeHelpers

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import app.functions.a3_2
import app.functions.d0_2
import app.actions.s1
import app.dispatch2.v_2
import androidx.lifecycle.k1_2
import app.paywall.LambdaDispatcher
import app.result.ResultItem
import app.result.SleepExperienceEvent
import app.result.SleepExperienceSelectorViewModel
import app.result.SleepExperienceViewItem
import app.result.SleepExperienceViewState
import app.flow.w1_2
import app.favorites.a6_2
import app.favorites.l3_2
import g0.a2_2
import g0.b2_2
import g0.i1_2
import g0.i_2
import g0.w_2
import g0.x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import di.factories.x0_2
import org.quasania.android.R
import app.android.context.b0_2
import app.ui.card.t_2
import y1.o_2

/**
 * A shared, non-tracking composable lambda wrapping a3_2(24). It is created once and passed to
 * u20.a.a in SleepExperienceCard between the header and body content.
 */
@JvmField
val defaultSheetSlot: ComposableLambda = composableLambdaInstance(-398182070, false, a3_2(24))

/**
 * Emits a column that holds a header row (title and cancel) and then a call to e40.j_2.i. Clicking
 * cancel ends up calling onCancel.
 */
fun SleepExperienceSelector(
    onCancel: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-297259944)
    // Bits 1–3 describe onCancel: 4 means a new instance, 2 means the same one. For example, with
    // changed = 0 and an unchanged callback, dirty = 2, and (2 and 3) == 2 lets the body be
    // skipped.
    val dirty = changed or (if (composerImpl.changedInstance(onCancel)) 4 else 2)
    // The body runs when the onCancel slot does not read as unchanged, or when bit 0 asks for a
    // forced run. Otherwise skipToGroupEnd keeps the previous output.
    if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // Outer column
        val columnPolicy: x_2 = w_2.a(i_2.c, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compositeKeyHashCode.hashCode()
        val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val modifier = o_2.b
        val columnModifier: Modifier = composerImpl.materialize(modifier)
        val constructor = ComposeUiNode.Constructor
        // On the first composition (inserting) a new layout node is created; on later ones the
        // existing node is reused. After that, the measure policy, locals, key hash and modifier
        // are written into it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeHelpers.set(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        ComposeHelpers.set(composerImpl, columnLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        ComposeHelpers.set(composerImpl, columnHash, setHash)
        val updateModifier: z2.d_2 = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        ComposeHelpers.reconcile(composerImpl, updateModifier)
        val setModifier = ComposeUiNode.SetModifier
        ComposeHelpers.set(composerImpl, columnModifier, setModifier)

        // Header row with title and cancel action
        val dimens = su0.c_2.a
        val rowPadding: Modifier = g0.c_2.C(modifier, (composerImpl.consume(dimens) as su0.a).k)
        val rowPolicy: b2_2 = a2_2.a(i_2.a, Alignment.Bottom, composerImpl, 48)
        val rowHash = composerImpl.compositeKeyHashCode.hashCode()
        val rowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val rowModifier: Modifier = composerImpl.materialize(rowPadding)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposeHelpers.set(composerImpl, rowPolicy, setMeasurePolicy)
        ComposeHelpers.set(composerImpl, rowLocals, setLocals)
        d0_2.u(rowHash, composerImpl, setHash, composerImpl, updateModifier)
        ComposeHelpers.set(composerImpl, rowModifier, setModifier)

        val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.sleep_experience_selector_title)
        val typography = su0.f_2.f
        val titleStyle: x0_2 = (composerImpl.consume(typography) as su0.b_2).c
        val colors = nt0.d_2.a
        val titleColor = (composerImpl.consume(colors) as nt0.c_2).y()
        // The weight is the constant 1.0f, so this check never reports an error. It guards the
        // weight given to the title so that the title takes the row's remaining width.
        if (!(1.0f > 0.0)) {
            h0.a.a("invalid weight; must be greater than zero")
        }
        a6_2.b(
            title, i1_2(1.0f, true), titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composerImpl, 0, 0, 131064
        )

        val cancel = com.bumptech.glide.f_2.a0(composerImpl, R.string.cancel)
        val cancelStyle: x0_2 = (composerImpl.consume(typography) as su0.b_2).h
        val cancelColor = (composerImpl.consume(colors) as nt0.c_2).x()
        val cancelModifier: Modifier = g0.c_2.G(modifier, 0f, 0f, 0f, (composerImpl.consume(dimens) as su0.a).p, 7)
        // The click lambda is rebuilt only when the onCancel slot reads 4 (a new instance) or
        // nothing has been remembered yet. Otherwise the cached lambda is reused, so the cancel
        // modifier keeps a stable callback.
        val callbackChanged = (dirty and 0xe) == 4
        var onCancelClick = composerImpl.rememberedValue()
        if (callbackChanged || onCancelClick === Composer.Empty) {
            onCancelClick = v_2(2, onCancel)
            composerImpl.updateRememberedValue(onCancelClick)
        }
        a6_2.b(
            cancel,
            xr.a2_2.u(cancelModifier, "sleepExperienceSelector.cancel", null, onCancelClick as Function0<*>, 6),
            cancelColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, cancelStyle, composerImpl, 0, 0,
            131064
        )
        composerImpl.endNode()
        e40.j_2.i(null, 0L, 0f, null, composerImpl, 0, 15)
        // Closes the outer column node, which was opened before the header row.
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing read state in this group. Otherwise the lambda
    // handed to updateScope is built from the original changed flags and onCancel, so the scope
    // can be recomposed with the same inputs.
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(d_2(changed, 0, onCancel))
    }
}

/**
 * Emits a horizontally padded column that holds a card built from the item's title and description
 * resources. The card's click passes the item to onClick.
 */
fun SleepExperienceItem(
    item: ResultItem,
    onClick: Function1<ResultItem, Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(693172398)
    // Bits 1–3 hold the item slot (4 changed, 2 same) and bits 4–6 hold the onClick slot (32
    // changed, 16 same). With both unchanged, dirty = 18, and 18 and 0x13 equals 18, so the body
    // may be skipped.
    val dirty = (if (composerImpl.changed(item)) 4 else 2) or changed or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val dimens = su0.c_2.a
        val horizontalPadding = (composerImpl.consume(dimens) as su0.a).k
        val modifier = o_2.b
        val paddedModifier: Modifier = g0.c_2.E(modifier, horizontalPadding, 0f, 2)
        val columnPolicy: x_2 = w_2.a(i_2.c, Alignment.Start, composerImpl, 0)
        val columnHash = composerImpl.compositeKeyHashCode.hashCode()
        val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val columnModifier: Modifier = composerImpl.materialize(paddedModifier)
        val constructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        ComposeHelpers.set(composerImpl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeHelpers.set(composerImpl, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        ComposeHelpers.set(composerImpl, columnHash, ComposeUiNode.SetCompositeKeyHash)
        ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        ComposeHelpers.set(composerImpl, columnModifier, ComposeUiNode.SetModifier)
        val taggedModifier: Modifier = xr.a2_2.V(modifier, item.id)
        // The remembered click lambda captures both onClick and item, so it is rebuilt if either
        // slot reads as changed.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
        var onItemClick = composerImpl.rememberedValue()
        if (invalid || onItemClick === Composer.Empty) {
            onItemClick = b_2(0, onClick, item)
            composerImpl.updateRememberedValue(onItemClick)
        }
        ut0.b_2.f(
            taggedModifier, onItemClick as Function0<*>, com.bumptech.glide.f_2.a0(composerImpl, item.titleRes), null,
            com.bumptech.glide.f_2.a0(composerImpl, item.descriptionRes), null, null, null, 0f, 0f, null, null,
            ut0.v_2.BoundingBox, null, 0L, 0f, t_2.Large, null, null, false, false, composerImpl, 0, 100687872, 0,
            8110056
        )
        g0.c_2.g(composerImpl, g0.c_2.G(modifier, 0f, 0f, 0f, (composerImpl.consume(dimens) as su0.a).m, 7))
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(s1(item, onClick, changed, 14))
    }
}

/**
 * When the state is a SleepExperienceViewState, shows SleepExperienceCard; otherwise it emits
 * nothing. The view model parameter may be null and is then resolved here.
 */
fun SleepExperienceScreen(
    viewModel: SleepExperienceSelectorViewModel?,
    navigator: nm.h_2,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1893291933)
    // The view model slot is fixed at 2 (same) and is never compared. Only the navigator is
    // checked, with 32 for changed and 16 for same.
    val dirty = changed or 2 or (if (composerImpl.changedInstance(navigator)) 32 else 16)
    val resolvedViewModel: SleepExperienceSelectorViewModel?
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composerImpl.startDefaults()
        // Bit 0 of changed together with valid defaults means the caller's view model is kept as
        // it is. Otherwise the view model is looked up or created in the owner's ViewModelStore
        // with the given extras and parameters.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resolvedViewModel = viewModel
        } else {
            // Resolve the view model from the current ViewModelStoreOwner
            val parameters: t30.a = u20.a.y(q30.c_2(SleepExperienceSelectorViewModel::class), composerImpl)
            val owner: k1_2 = d8.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: c8.c_2 = pc.n_2.l(owner)
            resolvedViewModel = b0_2.z(
                SleepExperienceSelectorViewModel::class, owner.viewModelStore, null, extras, parameters, null
            ) as SleepExperienceSelectorViewModel
        }
        composerImpl.endDefaults()
        // attachNavigator is called on every run of the body, and its result is turned into an
        // observed value. A null or other value falls through to the empty replace group.
        val state = p4.o_2.B(resolvedViewModel!!.attachNavigator(navigator), composerImpl).value as SleepExperienceViewState?
        if (state is SleepExperienceViewState) {
            // The two branches use separate replace groups with different keys, so switching
            // between them replaces the slot contents instead of mixing them.
            composerImpl.startReplaceGroup(-1549059351)
            val viewItem = state.viewItem
            // The callback is built from the view model, its class and the handleEvent name and
            // JVM signature. It is cached until the resolved view model instance changes.
            val viewModelChanged = composerImpl.changed(resolvedViewModel)
            var onEvent = composerImpl.rememberedValue()
            if (viewModelChanged || onEvent === Composer.Empty) {
                val handleEvent = a0.e_2(
                    1, resolvedViewModel, SleepExperienceSelectorViewModel::class.java, "handleEvent",
                    "handleEvent(Lorg/quasania/presentation/common/arch/composebase/ComposableEvent;)V", 0, 7
                )
                composerImpl.updateRememberedValue(handleEvent)
                onEvent = handleEvent
            }
            SleepExperienceCard(
                null, viewItem, onEvent as Function1<SleepExperienceEvent, Unit>, composerImpl, 0, 1
            )
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1548866531)
            composerImpl.endReplaceGroup()
        }
    } else {
        composerImpl.skipToGroupEnd()
        resolvedViewModel = viewModel
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(s1(resolvedViewModel, navigator, changed, 13))
    }
}

/**
 * Shows viewItem in a sheet. When bit 4 of defaults is set, onClick is replaced by a cached
 * LambdaDispatcher(1), which only casts the event and returns Unit.
 */
fun SleepExperienceCard(
    modifier: Modifier?,
    viewItem: SleepExperienceViewItem,
    onClick: Function1<SleepExperienceEvent, Unit>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-2034002110)
    // The modifier slot is forced to 6 and never compared. viewItem is compared only when the
    // caller's changed bits for its slot (0x30) are empty.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(viewItem)) 32 else 16)
    }
    val onClickDefaulted = defaults and 4
    val dirtyWithHandler: Int
    var eventHandler = onClick
    if (onClickDefaulted != 0) {
        // For a defaulted handler the slot is set to 0x180, which is not the "changed" value 256.
        // Because of that, the onDismiss check below only rebuilds when nothing has been
        // remembered yet.
        dirtyWithHandler = dirty or 0x180
    } else {
        dirtyWithHandler = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    val resolvedModifier: Modifier?
    if (composerImpl.shouldExecute((dirtyWithHandler and 0x93) != 146, dirtyWithHandler and 1)) {
        val empty = Composer.Empty
        if (onClickDefaulted != 0) {
            var defaultHandler = composerImpl.rememberedValue()
            if (defaultHandler === empty) {
                defaultHandler = LambdaDispatcher(1)
                composerImpl.updateRememberedValue(defaultHandler)
            }
            eventHandler = defaultHandler as Function1<SleepExperienceEvent, Unit>
        }
        val sheetState: l3_2 = wn.f_2.T(null, null, composerImpl, 0, 15)
        val sheetSpacing = 0f
        // For example, an explicit new handler gives 256 and rebuilds the dismiss callback. A same
        // handler (128) or a defaulted one (0x180 masked to 384) reuses the cached one.
        val handlerChanged = (dirtyWithHandler and 0x380) == 256
        var onDismiss = composerImpl.rememberedValue()
        if (handlerChanged || onDismiss === empty) {
            onDismiss = a31.a(eventHandler, 3)
            composerImpl.updateRememberedValue(onDismiss)
        }
        val dismiss = onDismiss as Function0<*>
        // Both content lambdas capture eventHandler, and the body lambda also captures viewItem.
        // rememberComposableLambda keeps one instance per key and updates the captured values on
        // recomposition.
        val headerContent: ComposableLambda = rememberComposableLambda(937191659, true, w1_2(eventHandler, 1), composerImpl, 0)
        val bodyContent: ComposableLambda = rememberComposableLambda(1293727292, true, s1(15, viewItem, eventHandler), composerImpl, 0)
        val sheetModifier = o_2.b
        u20.a.a(
            sheetModifier, sheetSpacing, sheetState, 0L, dismiss, true, null, null, headerContent, defaultSheetSlot,
            bodyContent, composerImpl, 906166326, 200
        )
        // When the body ran, the restart lambda receives o_2.b rather than the incoming modifier.
        // When the body was skipped, the incoming modifier is passed on.
        resolvedModifier = sheetModifier
    } else {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(c_2(resolvedModifier, viewItem, eventHandler, changed, defaults, 0))
    }
}
