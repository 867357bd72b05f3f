package app.contentcards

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
import app.store.i0_2
import app.store.m
import app.store.n_2
import app.store.p1_2
import app.store.u1_2
import di.factories.x0_2
import org.quasania.android.R
import app.android.context.b0_2
import app.ui.card.t_2
import y1.o_2
import y1.r_2

@JvmField
val defaultSheetSlot: r1.c_2 = r1.c_2(a3_2(24), false, -398182070)

fun SleepExperienceSelector(
    onCancel: () -> Unit,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as i0_2
    composerImpl.a0(-297259944)
    // Bits 0xe hold the change state of onCancel: 4 when it changed, 2 when it did not.
    val dirty = changed or (if (composerImpl.h(onCancel)) 4 else 2)
    // With dirty & 3 == 2 and nothing invalidated, the whole body is skipped and R() reuses the
    // earlier output.
    if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
        // Outer column
        val columnPolicy: x_2 = w_2.a(i_2.c, y1.c_2.m, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals: p1_2 = composerImpl.l()
        val modifier = o_2.b
        val columnModifier: r_2 = y1.a.c(composerImpl, modifier)
        val constructor: z2.f_2 = z2.g_2.b
        composerImpl.c0()
        // When S is set a new layout node is created through the constructor; otherwise the
        // existing node is reused.
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy: z2.e_2 = z2.g_2.g
        h1.h_2.H(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals: z2.e_2 = z2.g_2.f
        h1.h_2.H(composerImpl, columnLocals, setLocals)
        val setHash: z2.e_2 = z2.g_2.j
        h1.h_2.H(composerImpl, columnHash, setHash)
        val updateModifier: z2.d_2 = z2.g_2.k
        h1.h_2.D(composerImpl, updateModifier)
        val setModifier: z2.e_2 = z2.g_2.d
        h1.h_2.H(composerImpl, columnModifier, setModifier)

        // Header row with title and cancel action
        val dimens = su0.c_2.a
        val rowPadding: r_2 = g0.c_2.C(modifier, (composerImpl.j(dimens) as su0.a).k)
        val rowPolicy: b2_2 = a2_2.a(i_2.a, y1.c_2.l, composerImpl, 48)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals: p1_2 = composerImpl.l()
        val rowModifier: r_2 = y1.a.c(composerImpl, rowPadding)
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.m0()
        }
        h1.h_2.H(composerImpl, rowPolicy, setMeasurePolicy)
        h1.h_2.H(composerImpl, rowLocals, setLocals)
        // Also sets the hash, the same as the column block does.
        d0_2.u(rowHash, composerImpl, setHash, composerImpl, updateModifier)
        h1.h_2.H(composerImpl, rowModifier, setModifier)

        val title = com.bumptech.glide.f_2.a0(composerImpl, R.string.sleep_experience_selector_title)
        val typography = su0.f_2.f
        val titleStyle: x0_2 = (composerImpl.j(typography) as su0.b_2).c
        val colors = nt0.d_2.a
        val titleColor = (composerImpl.j(colors) as nt0.c_2).y()
        // The weight is a constant 1.0, so this check never fails.
        if (!(1.0f > 0.0)) {
            h0.a.a("invalid weight; must be greater than zero")
        }
        a6_2.b(
            title, i1_2(1.0f, true), titleColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composerImpl, 0, 0, 131064
        )

        val cancel = com.bumptech.glide.f_2.a0(composerImpl, R.string.cancel)
        val cancelStyle: x0_2 = (composerImpl.j(typography) as su0.b_2).h
        val cancelColor = (composerImpl.j(colors) as nt0.c_2).x()
        val cancelModifier: r_2 = g0.c_2.G(modifier, 0f, 0f, 0f, (composerImpl.j(dimens) as su0.a).p, 7)
        val callbackChanged = (dirty and 0xe) == 4
        var onCancelClick = composerImpl.L()
        // The click lambda is rebuilt only when onCancel changed or no value is remembered yet;
        // otherwise the cached one keeps its identity.
        if (callbackChanged || onCancelClick === m.a) {
            onCancelClick = v_2(2, onCancel)
            composerImpl.j0(onCancelClick)
        }
        a6_2.b(
            cancel,
            xr.a2_2.u(cancelModifier, "sleepExperienceSelector.cancel", null, onCancelClick as Function0<*>, 6),
            cancelColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, cancelStyle, composerImpl, 0, 0,
            131064
        )
        // The first p(true) closes the row and the second, after the divider, closes the column.
        composerImpl.p(true)
        e40.j_2.i(null, 0L, 0f, null, composerImpl, 0, 15)
        composerImpl.p(true)
    } else {
        composerImpl.R()
    }
    val scope: u1_2? = composerImpl.r()
    if (scope != null) {
        // Stores a restart lambda so this scope can recompose with the same onCancel and changed
        // flags.
        scope.d = d_2(changed, 0, onCancel)
    }
}

fun SleepExperienceItem(
    item: ResultItem,
    onClick: Function1<ResultItem, Unit>,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as i0_2
    composerImpl.a0(693172398)
    // Bits 0xe track item (4 = changed) and bits 0x70 track onClick (32 = changed).
    val dirty = (if (composerImpl.f(item)) 4 else 2) or changed or (if (composerImpl.h(onClick)) 32 else 16)
    // 0x13 == 18 means both parameters are unchanged and bit 0 is clear, so the body can be
    // skipped.
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val dimens = su0.c_2.a
        val horizontalPadding = (composerImpl.j(dimens) as su0.a).k
        val modifier = o_2.b
        val paddedModifier: r_2 = g0.c_2.E(modifier, horizontalPadding, 0f, 2)
        val columnPolicy: x_2 = w_2.a(i_2.c, y1.c_2.m, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals: p1_2 = composerImpl.l()
        val columnModifier: r_2 = y1.a.c(composerImpl, paddedModifier)
        val constructor: z2.f_2 = z2.g_2.b
        composerImpl.c0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.m0()
        }
        h1.h_2.H(composerImpl, columnPolicy, z2.g_2.g)
        h1.h_2.H(composerImpl, columnLocals, z2.g_2.f)
        h1.h_2.H(composerImpl, columnHash, z2.g_2.j)
        h1.h_2.D(composerImpl, z2.g_2.k)
        h1.h_2.H(composerImpl, columnModifier, z2.g_2.d)
        val taggedModifier: r_2 = xr.a2_2.V(modifier, item.id)
        // Either parameter changing invalidates the remembered click lambda, because it captures
        // both.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
        var onItemClick = composerImpl.L()
        if (invalid || onItemClick === m.a) {
            onItemClick = b_2(0, onClick, item)
            composerImpl.j0(onItemClick)
        }
        ut0.b_2.f(
            taggedModifier, onItemClick as Function0<*>, com.bumptech.glide.f_2.a0(composerImpl, item.titleRes), null,
            com.bumptech.glide.f_2.a0(composerImpl, item.descriptionRes), null, null, null, 0f, 0f, null, null,
            ut0.v_2.BoundingBox, null, 0L, 0f, t_2.Large, null, null, false, false, composerImpl, 0, 100687872, 0,
            8110056
        )
        // Adds a bottom spacer after each item using the dimens value m.
        g0.c_2.g(composerImpl, g0.c_2.G(modifier, 0f, 0f, 0f, (composerImpl.j(dimens) as su0.a).m, 7))
        composerImpl.p(true)
    } else {
        composerImpl.R()
    }
    val scope: u1_2? = composerImpl.r()
    if (scope != null) {
        scope.d = s1(item, onClick, changed, 14)
    }
}

fun SleepExperienceScreen(
    viewModel: SleepExperienceSelectorViewModel?,
    navigator: nm.h_2,
    composer: n_2,
    changed: Int,
) {
    val composerImpl = composer as i0_2
    composerImpl.a0(-1893291933)
    // OR-ing in 2 marks the viewModel parameter as always uncertain, so it is never used to skip.
    val dirty = changed or 2 or (if (composerImpl.h(navigator)) 32 else 16)
    val resolvedViewModel: SleepExperienceSelectorViewModel?
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        composerImpl.T()
        // Bit 0 with a non-default pass means a skipped recomposition, so the earlier viewModel is
        // kept.
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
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
        composerImpl.q()
        // A null state renders nothing and creates no card.
        val state = p4.o_2.B(resolvedViewModel!!.attachNavigator(navigator), composerImpl).value as SleepExperienceViewState?
        if (state is SleepExperienceViewState) {
            // The group keys differ per branch so the composer keeps the two shapes apart.
            composerImpl.Y(-1549059351)
            val viewItem = state.viewItem
            val viewModelChanged = composerImpl.f(resolvedViewModel)
            var onEvent = composerImpl.L()
            if (viewModelChanged || onEvent === m.a) {
                val handleEvent = a0.e_2(
                    1, resolvedViewModel, SleepExperienceSelectorViewModel::class.java, "handleEvent",
                    "handleEvent(Lorg/quasania/presentation/common/arch/composebase/ComposableEvent;)V", 0, 7
                )
                composerImpl.j0(handleEvent)
                onEvent = handleEvent
            }
            SleepExperienceCard(
                null, viewItem, onEvent as Function1<SleepExperienceEvent, Unit>, composerImpl, 0, 1
            )
            composerImpl.p(false)
        } else {
            composerImpl.Y(-1548866531)
            composerImpl.p(false)
        }
    } else {
        composerImpl.R()
        resolvedViewModel = viewModel
    }
    val scope: u1_2? = composerImpl.r()
    if (scope != null) {
        scope.d = s1(resolvedViewModel, navigator, changed, 13)
    }
}

fun SleepExperienceCard(
    modifier: r_2?,
    viewItem: SleepExperienceViewItem,
    onClick: Function1<SleepExperienceEvent, Unit>?,
    composer: n_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as i0_2
    composerImpl.a0(-2034002110)
    // Bits 0-2 are forced to 6, so modifier never counts as unchanged.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(viewItem)) 32 else 16)
    }
    val onClickDefaulted = defaults and 4
    val dirtyWithHandler: Int
    var eventHandler = onClick
    if (onClickDefaulted != 0) {
        // 0x180 marks the defaulted handler as static, so it never forces recomposition.
        dirtyWithHandler = dirty or 0x180
    } else {
        dirtyWithHandler = dirty or (if (composerImpl.h(onClick)) 256 else 128)
    }
    val resolvedModifier: r_2?
    if (composerImpl.O(dirtyWithHandler and 1, (dirtyWithHandler and 0x93) != 146)) {
        val empty = m.a
        // When defaulted, a no-op LambdaDispatcher(1) is remembered once and reused for every
        // later composition.
        if (onClickDefaulted != 0) {
            var defaultHandler = composerImpl.L()
            if (defaultHandler === empty) {
                defaultHandler = LambdaDispatcher(1)
                composerImpl.j0(defaultHandler)
            }
            eventHandler = defaultHandler as Function1<SleepExperienceEvent, Unit>
        }
        val sheetState: l3_2 = wn.f_2.T(null, null, composerImpl, 0, 15)
        val sheetSpacing = 0f
        // 256 in bits 0x380 means the handler changed, so the dismiss lambda that captures it must
        // be rebuilt.
        val handlerChanged = (dirtyWithHandler and 0x380) == 256
        var onDismiss = composerImpl.L()
        if (handlerChanged || onDismiss === empty) {
            onDismiss = a31.a(eventHandler, 3)
            composerImpl.j0(onDismiss)
        }
        val dismiss = onDismiss as Function0<*>
        val headerContent: r1.c_2 = r1.d_2.e(937191659, w1_2(eventHandler, 1), composerImpl)
        val bodyContent: r1.c_2 = r1.d_2.e(1293727292, s1(15, viewItem, eventHandler), composerImpl)
        val sheetModifier = o_2.b
        u20.a.a(
            sheetModifier, sheetSpacing, sheetState, 0L, dismiss, true, null, null, headerContent, defaultSheetSlot,
            bodyContent, composerImpl, 906166326, 200
        )
        // The modifier parameter is ignored while composing; o_2.b is used and passed on to the
        // restart lambda.
        resolvedModifier = sheetModifier
    } else {
        composerImpl.R()
        resolvedModifier = modifier
    }
    val scope: u1_2? = composerImpl.r()
    if (scope != null) {
        scope.d = c_2(resolvedModifier, viewItem, eventHandler, changed, defaults, 0)
    }
}
