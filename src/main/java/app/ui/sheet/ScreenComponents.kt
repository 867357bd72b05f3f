/*
 * Composable drawing functions that all follow one restart-group protocol: open a group under a
 * fixed key, fold each argument's change bits into flags, run the body only when shouldExecute
 * allows, then register a rebuilt call for the runtime to rerun. drawTopBar resolves defaulted
 * arguments, remembers two mutable and two derived states, and draws an outer box holding optional
 * leading content with a computed alpha, then the list. drawActionChip lays out a column around
 * q_2.c and is the function StickyHeaderContent calls. drawBadge and drawSubtitle each render text
 * through a6_2.b.
 */
package app.ui.sheet

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.rememberComposableLambda

import androidx.compose.runtime.internal.composableLambdaInstance


import app.store.ComposeHelpers

import app.functions.u_2
import app.interop.z1_2
import app.ui.compose.i_2
import app.favorites.a6_2
import app.favorites.j7_2
import app.favorites.k7
import app.favorites.q_2
import e40.j_2
import f2.d0_2
import g0.f0_2
import g0.f2_2
import g0.h0_2
import g0.p_2
import g0.w_2
import g0.x_2
import androidx.compose.runtime.MutableState
import app.store.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import app.store.r2_2
import androidx.compose.runtime.ScopeUpdateScope
import app.store.y1_2
import app.cache.query.v1_2
import app.quavevia.continuation.b0_2
import app.quavevia.continuation.t_2
import app.quavevia.continuation.z_2
import di.factories.x0_2
import app.ui.typography.f_2
import v3.k_2
import wx.l
import x2.p0_2
import xr.a2_2
import y1.o_2
import z2.g_2

/**
 * Built once under key -483396018; drawActionChip uses it when iconRes is null.
 */
@JvmField
val defaultCallback: ComposableLambda = composableLambdaInstance(-483396018, false, ms0.a(11))

fun drawBadge(text: String?, isSelected: Boolean, modifier: Composer, i: Int) {
    val composer = modifier as Composer
    composer.startRestartGroup(1089466032)
    val flags = i or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(isSelected)) 32 else 16)
    // text contributes 4 when changed and 2 otherwise; isSelected contributes 32 or 16. Mask 0x13
    // keeps bits 0, 1 and 4, so 18 means both are unchanged with bit 0 clear. For example, a
    // changed text gives 4|16, which masks to 16, and the body runs.
    if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
        val base = o_2.b
        val textModifier: Modifier = if (isSelected) f2_2.c(base, 1.0f) else g0.c_2.G(f2_2.c(base, 1.0f), 0.0f, 0.0f, 58f, 0.0f, 11)
        val style: x0_2 = (composer.consume(f_2.f) as su0.b_2).f
        // flags and 0xe forwards only text's slot, since text is also a6_2.b's first argument.
        a6_2.b(text, textModifier, (composer.consume(nt0.d_2.a) as nt0.c_2).y(), null, 0L, null, 0L, null, k_2(3), 0L, 2, false, 1, 0, null, style, composer, flags and 0xe, 24960, 109560)
    } else {
        composer.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // The rebuilt call carries the same text, isSelected and i, so the runtime can rerun just
        // this function.
        scope.updateScope(ms0.b_2(text, isSelected, i))
    }
}

fun drawSubtitle(text: String?, modifier: Composer, i: Int) {
    val composer = modifier as Composer
    composer.startRestartGroup(-299338436)
    val flags = i or (if (composer.changed(text)) 4 else 2)
    // Only text is tracked; a masked value of 2 means unchanged with bit 0 clear, so the body may
    // skip.
    if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
        val style: x0_2 = (composer.consume(f_2.f) as su0.b_2).c
        val color = (composer.consume(nt0.d_2.a) as nt0.c_2).y()
        val spacingLocal: r2_2 = su0.c_2.a
        val start = (composer.consume(spacingLocal) as su0.a).j
        val top = (composer.consume(spacingLocal) as su0.a).m
        val bottom = (composer.consume(spacingLocal) as su0.a).l
        a6_2.b(text, g0.c_2.G(o_2.b, start, top, 0.0f, bottom, 4), color, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, flags and 0xe, 0, 131064)
    } else {
        composer.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(i_2(text, i, 8))
    }
}

/**
 * i2 is a default mask in parameter order (1 modifier, 2 paddingValues, 8 navIcon, 0x20 actions,
 * 0x40 leadingContent, 0x80 trailingContent). i carries three change bits per parameter, starting
 * at bit 1.
 */
fun drawTopBar(
    modifier: Modifier?,
    paddingValues: z_2?,
    title: String,
    navIcon: Int?,
    onBackClick: () -> Unit,
    actions: Function2<*, *, *>?,
    leadingContent: l?,
    trailingContent: l?,
    content: Function1<*, *>,
    modifier2: Composer,
    i: Int,
    i2: Int
) {
    val composer = modifier2 as Composer
    composer.startRestartGroup(400479375)
    // modifier's slot is forced to 6 and never compared. paddingValues is compared only when it is
    // not defaulted; otherwise it reports 16.
    var flags = i or 6 or (if ((i2 and 2) == 0 && composer.changed(paddingValues)) 32 else 16)
    // Slot bits the caller already set are kept and changed() is skipped. The same guard applies
    // to onBackClick, actions, leadingContent, trailingContent and content, but not to navIcon.
    if ((i and 0x180) == 0) {
        flags = flags or (if (composer.changed(title)) 256 else 128)
    }
    val navIconDefault = i2 and 8
    var navIconValue = navIcon
    if (navIconDefault != 0) {
        flags = flags or 0xc00
    } else {
        flags = flags or (if (composer.changed(navIcon)) 2048 else 1024)
    }
    if ((i and 0x6000) == 0) {
        flags = flags or (if (composer.changedInstance(onBackClick)) 16384 else 8192)
    }
    val actionsDefault = i2 and 0x20
    var actionsValue = actions
    if (actionsDefault != 0) {
        flags = flags or 0x30000
    } else if ((0x30000 and i) == 0) {
        flags = flags or (if (composer.changedInstance(actions)) 131072 else 65536)
    }
    val leadingDefault = i2 and 0x40
    if (leadingDefault != 0) {
        flags = flags or 0x180000
    } else if ((i and 0x180000) == 0) {
        flags = flags or (if (composer.changedInstance(leadingContent)) 1048576 else 524288)
    }
    val trailingDefault = i2 and 0x80
    var trailingValue = trailingContent
    if (trailingDefault != 0) {
        flags = flags or 0xc00000
    } else if ((i and 0xc00000) == 0) {
        flags = flags or (if (composer.changedInstance(trailingContent)) 8388608 else 4194304)
    }
    if ((i and 0x6000000) == 0) {
        flags = flags or (if (composer.changedInstance(content)) 67108864 else 33554432)
    }
    val finalTrailing: l?
    val finalModifier: Modifier?
    val finalActions: Function2<*, *, *>?
    val finalLeading: l?
    val finalState: z_2?
    if (composer.shouldExecute((flags and 0x2492493) != 38347922, flags and 1)) {
        composer.startDefaults()
        val base: Modifier = o_2.b
        // With bit 0 of i set and defaults still valid, the passed values are used as they are; a
        // defaulted paddingValues only has its slot bits cleared.
        if ((i and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((i2 and 2) != 0) {
                flags = flags and 0x70.inv()
            }
            finalModifier = modifier
            finalLeading = leadingContent
            finalState = paddingValues
        } else {
            if ((i2 and 2) != 0) {
                finalState = b0_2.a(composer)
                // Zeroing this slot means the flags and 0x70 later handed to a2_2.h carry nothing
                // for paddingValues.
                flags = flags and 0x70.inv()
            } else {
                finalState = paddingValues
            }
            if (navIconDefault != 0) {
                navIconValue = null
            }
            if (actionsDefault != 0) {
                actionsValue = null
            }
            finalLeading = if (leadingDefault != 0) null else leadingContent
            if (trailingDefault != 0) {
                trailingValue = null
            }
            finalModifier = if ((i2 and 1) != 0) base else modifier
        }
        composer.endDefaults()
        val density = composer.consume(z1_2.h) as Density
        val empty: e_2 = Composer.Empty
        // Remembered slots are read in call order, so these reads and the later one for
        // listContent must keep their count and sequence on every run.
        val remembered1 = composer.rememberedValue()
        val toolbarHeightState = (if (remembered1 === empty) v1_2.c(0, composer) else remembered1) as MutableState<Any?>
        val remembered2 = composer.rememberedValue()
        val headerHeightState = (if (remembered2 === empty) v1_2.c(0, composer) else remembered2) as MutableState<Any?>
        var remembered3 = composer.rememberedValue()
        if (remembered3 === empty) {
            remembered3 = ComposeHelpers.derivedStateOf(nz0.a(toolbarHeightState, headerHeightState, 1))
            composer.updateRememberedValue(remembered3)
        }
        val boxHeightState = remembered3 as State<Any?>
        val headerHeightPx = density.j0((headerHeightState.value as x3.f_2).a)
        // A masked value of exactly 2048 counts as changed; a defaulted navIcon (0xc00) or an
        // unchanged one (1024) keeps the old derived state.
        val navIconChanged = (flags and 0x1c00) == 2048
        var remembered4 = composer.rememberedValue()
        if (navIconChanged || remembered4 === empty) {
            // navIconValue becomes kind 0's threshold and toolbarHeightState its offsetState.
            // collapsedState is therefore true whenever firstIndex is not 0, except at index 1
            // with a non-null navIcon, where the offset must also exceed value.a plus navIcon.
            remembered4 = ComposeHelpers.derivedStateOf(DispatchingLambda(finalState, navIconValue, toolbarHeightState, 0))
            composer.updateRememberedValue(remembered4)
        }
        val collapsedState = remembered4 as State<Any?>
        val barModifier = a2_2.M(base)
        val fill: f0_2 = f2_2.c
        val backgroundModifier = u_2.e(barModifier.j(fill), (composer.consume(nt0.d_2.a) as nt0.c_2).s(), d0_2.b)
        val alignment: Alignment = Alignment.TopStart
        val boxPolicy: p0_2 = p_2.d(alignment, false)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val locals: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(backgroundModifier)
        val factory = g_2.b
        composer.startReusableNode()
        // The node is created only while inserting and is reused otherwise. The following setters
        // push policy, locals, key hash and modifier onto it, and the final endNode closes it.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = g_2.g
        ComposeHelpers.set(composer, boxPolicy, setPolicy)
        val setLocals = g_2.f
        ComposeHelpers.set(composer, locals, setLocals)
        val setHash = g_2.j
        ComposeHelpers.set(composer, hashCode, setHash)
        val applyHash: z2.d_2 = g_2.k
        ComposeHelpers.reconcile(composer, applyHash)
        val setModifier = g_2.d
        ComposeHelpers.set(composer, materialized, setModifier)
        // Separate keys for the empty and filled groups make a switch between null and non-null
        // leadingContent replace the group rather than reuse its slots.
        if (finalLeading == null) {
            composer.startReplaceGroup(1289285383)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1289285384)
            // Fades out while the first item scrolls under the bar
            val alpha: Float
            // With collapsedState false, firstIndex 0 gives 1, and 2 or more gives 0. At index 1,
            // the alpha is 1 minus scrollInfo.c over headerHeightPx, so 30 over 120 gives 0.75,
            // floored at 0. finalState must be non-null here, or !! throws.
            if (!(collapsedState.value as Boolean)) {
                val scrollInfo: t_2 = finalState!!.e
                if (scrollInfo.b.f() == 0) {
                    alpha = 1.0f
                } else if (scrollInfo.b.f() == 1) {
                    alpha = Math.max(0.0f, 1 - scrollInfo.c.f() / headerHeightPx)
                } else {
                    alpha = 0.0f
                }
            } else {
                alpha = 0.0f
            }
            val headerModifier = f2_2.d(f2_2.c(base, 1.0f), (boxHeightState.value as x3.f_2).a)
            val headerPolicy: p0_2 = p_2.d(alignment, false)
            val headerHash = composer.compositeKeyHashCode.hashCode()
            val headerLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val headerMaterialized = composer.materialize(headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(composer, headerPolicy, setPolicy)
            ComposeHelpers.set(composer, headerLocals, setLocals)
            a0.d0_2.u(headerHash, composer, setHash, composer, applyHash)
            ComposeHelpers.set(composer, headerMaterialized, setModifier)
            // Shifting right by 15 moves leadingContent's slot from 0x380000 down to 0x70.
            finalLeading.invoke(c2.h_2.a(base, alpha), composer, flags shr 15 and 0x70)
            composer.endNode()
            composer.endReplaceGroup()
        }
        val listModifier = finalModifier!!.j(fill)
        // Keys are density, collapsedState, and title, trailingContent, onBackClick, actions and
        // content when each reports changed. navIcon and leadingContent do not rebuild
        // listContent.
        val contentChanged = composer.changed(density) or composer.changed(collapsedState) or ((flags and 0x380) == 256) or
            ((0x1c00000 and flags) == 8388608) or ((0xe000 and flags) == 16384) or
            ((0x70000 and flags) == 131072) or ((0xe000000 and flags) == 67108864)
        var listContent = composer.rememberedValue()
        finalTrailing = trailingValue
        finalActions = actionsValue
        if (contentChanged || listContent === empty) {
            val newContent = y1_2(content, density, title, trailingValue, onBackClick, toolbarHeightState, collapsedState, headerHeightState, actionsValue)
            composer.updateRememberedValue(newContent)
            listContent = newContent
        }
        @Suppress("UNCHECKED_CAST")
        a2_2.h(listModifier, finalState, null, false, null, null, null, false, null, listContent as (Any?) -> Unit, composer, flags and 0x70, 508)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        finalModifier = modifier
        finalState = paddingValues
        finalTrailing = trailingValue
        finalActions = actionsValue
        finalLeading = leadingContent
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // The original i and i2 are passed on, so a rerun sees the same change and default bits.
        scope.updateScope(d_2(finalModifier, finalState, title, navIconValue, onBackClick, finalActions, finalLeading, finalTrailing, content, i, i2))
    }
}

/**
 * text goes to q_2.c as its second argument, icon and iconRes into the first lambda, and onClick
 * into the third. contentDescription picks the colours and whether j_2.i is drawn.
 */
fun drawActionChip(text: Modifier?, icon: String?, iconRes: l?, onClick: (() -> Unit)?, contentDescription: Boolean, modifier: Composer, i: Int) {
    val composer = modifier as Composer
    composer.startRestartGroup(-152158605)
    val flags = i or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(icon)) 32 else 16) or
        (if (composer.changedInstance(iconRes)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024) or
        (if (composer.changed(contentDescription)) 16384 else 8192)
    // All five arguments are compared unconditionally; 9362 (0x2492) is the all-unchanged pattern,
    // so any change or bit 0 runs the body.
    if (composer.shouldExecute((flags and 0x2493) != 9362, flags and 1)) {
        val columnPolicy: x_2 = w_2.a(g0.i_2.c, Alignment.Start, composer, 0)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val locals: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(o_2.b)
        val factory = g_2.b
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeHelpers.set(composer, columnPolicy, g_2.g)
        ComposeHelpers.set(composer, locals, g_2.f)
        ComposeHelpers.set(composer, hashCode, g_2.j)
        ComposeHelpers.reconcile(composer, g_2.k)
        ComposeHelpers.set(composer, materialized, g_2.d)
        val navigationIcon: l = iconRes ?: defaultCallback
        k7.a_2
        val containerColor: Long
        // Each branch has its own group key, so toggling contentDescription swaps groups. Only the
        // true branch reads the local; the false branch uses f2.u_2.h.
        if (contentDescription) {
            composer.startReplaceGroup(-396725377)
            containerColor = (composer.consume(nt0.d_2.a) as nt0.c_2).s()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-396724300)
            composer.endReplaceGroup()
            containerColor = f2.u_2.h
        }
        val scrolledContainerColor: Long
        if (contentDescription) {
            composer.startReplaceGroup(-396721409)
            scrolledContainerColor = (composer.consume(nt0.d_2.a) as nt0.c_2).s()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-396720332)
            composer.endReplaceGroup()
            scrolledContainerColor = f2.u_2.h
        }
        val transparent = f2.u_2.i
        val colors: j7_2 = k7.a(containerColor, scrolledContainerColor, transparent, transparent, transparent, composer)
        val zero = 0f
        val insets: h0_2 = g0.c_2.h(zero, zero)
        // flags shl 3 and 0x70 moves text's slot from bits 1..3 to 4..6, matching its second
        // position. 0x186 sets both low bits in the slots of the two lambdas.
        q_2.c(
            rememberComposableLambda(-724210139, true, a21.b_2(contentDescription, icon, iconRes), composer, 0), text,
            rememberComposableLambda(1618207203, true, bx0.d_2(22, onClick), composer, 0), navigationIcon, 0.0f, insets, colors, composer,
            (flags shl 3 and 0x70) or 0x186
        )
        // Both branches open a group that the shared endReplaceGroup closes; j_2.i is emitted only
        // when contentDescription is true.
        if (contentDescription) {
            composer.startReplaceGroup(586880482)
            j_2.i(null, (composer.consume(nt0.d_2.a) as nt0.c_2).d(), 0.0f, null, composer, 0, 13)
        } else {
            composer.startReplaceGroup(578987417)
        }
        composer.endReplaceGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(dy0.h_2(text, icon, iconRes, onClick, contentDescription, i))
    }
}
