/*
 * Renders one of five Compose content bodies from values captured at construction, and kind picks
 * the body when invoke runs. invoke receives a scope or padding value, a Composer and a changed
 * bitmask. The three secondary constructors pack their arguments into the six captured slots in a
 * fixed order and set kind to 1, 2 or 3. Kind 0 and any other kind come straight from the primary
 * constructor. Each branch casts the slots back in the matching order, decides whether to compose
 * or skip, and then either hands off to another composable or, in the last branch, builds a quote
 * card column with image, text, source line, share and close buttons.
 */
package app.ui.compose

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.rememberComposableLambda


import app.store.ComposeHelpers

import android.app.Activity

import androidx.glance.appwidget.protobuf.a1_2

import app.dalrevio.m

import app.functions2.p3_2

import app.confirmationcode.v_2

import app.favorites.a6_2

import g0.f2_2
import g0.i1_2
import g0.s0_2
import g0.t_2
import g0.u1_2
import g0.u_2
import g0.w_2
import g0.y_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import app.cache.query.v1_2

import di.factories.x0_2

import org.quasania.android.R

import org.quasania.presentation.common.models.reminders.ReminderViewItem

import app.lambdas2.r0_2

import app.ui.actions2.s_2

import wx.Factory3

import x2.z_2

import xr.a2_2

import y1.o_2

/**
 * Holds the captured values of several composable content lambdas; [kind] selects which one
 * [invoke] renders.
 */
class QuoteContentLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: ix.g_2,
    @JvmField val captured5: Any?,
    @JvmField val captured6: Any?,
    @JvmField val kind: Int,
) : Factory3 {

    /**
     * Stores ctaText, onStartClicked and isLoading in the first three slots, item in captured4,
     * and content and isProUser in the last two, with kind 1. Branch 1 of invoke reads them back
     * from exactly these slots, so both orders must change together.
     */
    constructor(
        item: Function1<Any?, Unit>,
        ctaText: Function0<String?>,
        onStartClicked: Function0<Unit>,
        isLoading: Function0<Boolean>,
        content: v_2,
        isProUser: State,
    ) : this(ctaText, onStartClicked, isLoading, item as ix.g_2, content, isProUser, 1)

    /**
     * Slot order for kind 2 is navigateBack, backgroundImageUrl, content, bottomToolbar,
     * toolbarConfig, viewModel. Branch 2 mirrors this order when it casts the slots back.
     */
    constructor(
        backgroundImageUrl: Function1<Any?, Unit>,
        content: Function1<Any?, Unit>,
        navigateBack: Function0<Unit>,
        bottomToolbar: Function2<Any?, Any?, Unit>,
        toolbarConfig: Function2<Any?, Any?, Unit>,
        viewModel: kq0.e_2,
    ) : this(navigateBack, backgroundImageUrl, content, bottomToolbar as ix.g_2, toolbarConfig, viewModel, 2)

    /**
     * Kind 3 keeps onClaimClicked, cooldownTimerText, icon and ctaText in the first four slots and
     * onDismissClicked and content in the last two. Branch 3 relies on this layout for its casts.
     */
    constructor(
        onDismissClicked: Function2<Any?, Any?, Unit>,
        onClaimClicked: Function0<Unit>,
        content: ReminderViewItem,
        cooldownTimerText: Function0<Unit>,
        icon: Function0<Unit>,
        ctaText: Function0<Unit>,
    ) : this(onClaimClicked, cooldownTimerText, icon, ctaText as ix.g_2, onDismissClicked, content, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val onSearchClicked = captured1 as Function0<Unit>
                val onCloseClicked = captured2 as Function0<Unit>
                val showActions = captured3 as Function0<Boolean>
                val isLoading = captured4 as Function0<Boolean>
                val ctaText = captured5 as Function0<String?>
                val lambdaState = captured6 as m
                val paddingValues = p1 as u1_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the bits under mask 6 are zero, the caller left the padding's change state
                // open. The composer is then asked directly, and 4 (changed) or 2 (unchanged) is
                // ORed in.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(paddingValues)) 4 else 2
                }
                // Skipping is possible only when the masked value is exactly 18, that is,
                // unchanged padding (2) plus bit 16 with bit 0 clear. For example, changed 2 masks
                // to 2 and passes true. shouldExecute makes the final decision using bit 0.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    // The padding's change bits are moved into the field of the sixth argument,
                    // where paddingValues sits. Shifting by 15 and masking with 0x70000 turns 4
                    // into 0x20000 and 2 into 0x10000.
                    com.bumptech.glide.i_2.d(
                        onSearchClicked, onCloseClicked, showActions, isLoading, ctaText, paddingValues, lambdaState,
                        composer, (changed shl 15) and 0x70000,
                    )
                } else {
                    // Nothing relevant changed, so the content emitted last time is kept as it is.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val item = captured4 as Function1<Any?, Unit>
                val ctaText = captured1 as Function0<String?>
                val onStartClicked = captured2 as Function0<Unit>
                val isLoading = captured3 as Function0<Boolean>
                val content = captured5 as v_2
                val isProUser = captured6 as State
                val fabPosition = p1 as y_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // p1 is never compared in this branch, so only bits 0 and 4 count. A changed value
                // of 16 gives false and allows a skip, while 17 or 0 gives true.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    // su0.e_2.a receives a composable lambda built by r1.d_2.e under key
                    // -1045770063. That lambda wraps all six captured values through aw0.d_2.
                    su0.e_2.a(
                        null, null, true,
                        r1.d_2.e(-1045770063, aw0.d_2(item, ctaText, onStartClicked, isLoading, content, isProUser), composer, ),
                        composer, 3456, 3,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val backgroundImageUrl = captured2 as Function1<Any?, Unit>
                val content = captured3 as Function1<Any?, Unit>
                val navigateBack = captured1 as Function0<Unit>
                val bottomToolbar = captured4 as Function2<Any?, Any?, Unit>
                val toolbarConfig = captured5 as Function2<Any?, Any?, Unit>
                val viewModel = captured6 as kq0.e_2
                val paddingValues = p1 as u1_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same padding check as branch 0: the composer is asked only when the caller left
                // the bits under mask 6 at zero.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(paddingValues)) 4 else 2
                }
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    // paddingValues is again the sixth argument, so the same shift by 15 and mask
                    // 0x70000 carry its change bits along.
                    se.g_2.b(
                        backgroundImageUrl, content, navigateBack, bottomToolbar, toolbarConfig, paddingValues,
                        viewModel, composer, (changed shl 15) and 0x70000,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val onDismissClicked = captured5 as Function2<Any?, Any?, Unit>
                val onClaimClicked = captured1 as Function0<Unit>
                val content = captured6 as ReminderViewItem
                val cooldownTimerText = captured2 as Function0<Unit>
                val icon = captured3 as Function0<Unit>
                val ctaText = captured4 as Function0<Unit>
                val paddingValues = p1 as u1_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // Same padding check as the other padding branches.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(paddingValues)) 4 else 2
                }
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    // paddingValues is the fourth argument here, so its bits go to the 0x1c00
                    // field; for example, 4 shifted left by 9 gives 0x800.
                    // rememberComposableLambda keeps the b0.d_2 body under key -453985147 across
                    // recompositions.
                    fr.b_2.d(
                        onDismissClicked, onClaimClicked,
                        rememberComposableLambda(-453985147, true, b0.d_2(content, cooldownTimerText, icon, ctaText), composer, 0),
                        paddingValues, content, composer, ((changed shl 9) and 0x1c00) or 0x180,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // quote may be null. In that case the card shows the loading layout, and the
                // image, icon, texts and source line below are left out.
                val quote = captured1 as wr0.d_2?
                val coordinatesState = captured2 as MutableState<Any?>
                val textColorState = captured3 as State
                val onEvent = captured4 as Function1<Any?, Unit>
                val shareHelper = captured5 as a90.e_2
                val activity = captured6 as Activity
                // p1 is a layout scope here rather than padding. Its change state is resolved the
                // same way through the bits under mask 6.
                val scope = p1 as u_2
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(scope)) 4 else 2
                }
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, changed and 1)) {
                    // maxWidth drives every width-relative size below: the top padding, the quote
                    // text bounds and the 455 threshold.
                    val maxWidth = (scope as g0.v_2).c()
                    // a1_2.q0 is given 0 and 13% of maxWidth as two x3.f_2 values, and the a field
                    // of its result becomes the top padding. With maxWidth 400 the second value is
                    // 52.
                    val topPadding = (a1_2.q0(x3.f_2(0f), x3.f_2(0.13f * maxWidth), composer, 4) as x3.f_2).a
                    val imageUrl: String? = quote?.e
                    val modifier = o_2.b
                    // The two replace groups have distinct keys. When quote gains or loses an
                    // image URL, the group is replaced instead of mismatching slots. The null case
                    // emits nothing.
                    if (imageUrl == null) {
                        composerImpl.startReplaceGroup(-284366475)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-284366474)
                        pl0.b_2.f(
                            t_2.a.b(modifier), imageUrl, null, null, null, x2.h_2.a, false, null, null, composer,
                            12779520, 348,
                        )
                        composerImpl.endReplaceGroup()
                    }
                    // Narrow layouts use a smaller bottom padding for the button row.
                    val bottomPadding: Float
                    // The bound is inclusive: a width of exactly 455 takes field m of the
                    // su0.c_2.a dimensions, and 456 takes field e.
                    if (maxWidth <= 455.0f) {
                        composerImpl.startReplaceGroup(129384642)
                        bottomPadding = (composerImpl.consume(su0.c_2.a) as su0.a).m
                    } else {
                        composerImpl.startReplaceGroup(129385665)
                        bottomPadding = (composerImpl.consume(su0.c_2.a) as su0.a).e
                    }
                    // One endReplaceGroup closes whichever of the two groups was started above.
                    composerImpl.endReplaceGroup()
                    // Outer column setup. Its measure policy, locals, key hash and materialized
                    // modifier are computed first and then written onto the node. The node stays
                    // open until the final endNode of the branch, so the card and the button row
                    // become its children.
                    val columnModifier = a2_2.M(f2_2.c)
                    val verticalArrangement = g0.i_2.c
                    val horizontalAlignment = Alignment.Start
                    val columnPolicy = w_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnKey = composerImpl.compositeKeyHashCode.hashCode()
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // On first insertion a new node is created. On recomposition the existing node
                    // is reused and the same setters run against it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeHelpers.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeHelpers.set(composer, columnLocals, setLocals)
                    val setCompoundKey = ComposeUiNode.SetCompositeKeyHash
                    ComposeHelpers.set(composer, columnKey, setCompoundKey)
                    val setKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    ComposeHelpers.reconcile(composer, setKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeHelpers.set(composer, columnMaterialized, setModifier)
                    // Loading indicator while no quote is available.
                    if (quote == null) {
                        // The placeholder column is its own child node, opened and closed inside
                        // this branch. It exists only while quote is null.
                        composerImpl.startReplaceGroup(-1922707516)
                        val placeholderModifier = f2_2.b(f2_2.c(modifier, 1.0f), 0.7f)
                        val placeholderPolicy = w_2.a(g0.i_2.e, horizontalAlignment, composer, 6)
                        val placeholderKey = composerImpl.compositeKeyHashCode.hashCode()
                        val placeholderLocals = composerImpl.currentCompositionLocalMap
                        val placeholderMaterialized = composer.materialize(placeholderModifier)
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory)
                        } else {
                            composerImpl.useNode()
                        }
                        ComposeHelpers.set(composer, placeholderPolicy, setMeasurePolicy)
                        ComposeHelpers.set(composer, placeholderLocals, setLocals)
                        v1_2.v(placeholderKey, composer, setCompoundKey, composer, setKeyHash)
                        ComposeHelpers.set(composer, placeholderMaterialized, setModifier)
                        val centerAlignment = Alignment.CenterHorizontally
                        val alignModifier = s0_2(centerAlignment)
                        val dimensions = su0.c_2.a
                        // The indicator is centered horizontally and takes field d of the
                        // dimensions as the only non-zero value passed to g0.c_2.G. Its size comes
                        // from field p and its color from g() of the nt0.d_2.a local.
                        val indicatorModifier = g0.c_2.G(
                            alignModifier, 0.0f, (composerImpl.consume(dimensions) as su0.a).d, 0.0f, 0.0f, 13,
                        )
                        val indicatorColor = (composerImpl.consume(nt0.d_2.a) as nt0.c_2).g()
                        pf.b_2.d(
                            (composerImpl.consume(dimensions) as su0.a).p, 0, 0, indicatorColor, composer, indicatorModifier,
                        )
                        composerImpl.endNode()
                    } else {
                        // The non-null case opens an empty group under another key, so the shared
                        // endReplaceGroup below stays balanced.
                        composerImpl.startReplaceGroup(-1927340435)
                    }
                    composerImpl.endReplaceGroup()
                    // The topPadding derived from maxWidth goes in the third position, with field
                    // h of pv.h_2.w on either side.
                    val cardModifier = g0.c_2.G(
                        modifier, pv.h_2.w(composer).h, topPadding, pv.h_2.w(composer).h, 0.0f, 8,
                    )
                    // The positioning callback is created only when the slot holds Composer.Empty,
                    // on first composition, and is reused after that. It is built from
                    // coordinatesState, the same state the share action receives later.
                    var onPositioned: Any? = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (onPositioned == empty) {
                        onPositioned = p3_2(coordinatesState, 17)
                        composerImpl.updateRememberedValue(onPositioned)
                    }
                    val positionedModifier = z_2.m(cardModifier, onPositioned as Function1<Any?, Unit>)
                    val cardPolicy = w_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val cardKey = composerImpl.compositeKeyHashCode.hashCode()
                    val cardLocals = composerImpl.currentCompositionLocalMap
                    val cardMaterialized = composer.materialize(positionedModifier)
                    // Card column node. Everything up to the endNode after the quote content
                    // becomes its child.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, cardPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, cardLocals, setLocals)
                    v1_2.v(cardKey, composer, setCompoundKey, composer, setKeyHash)
                    ComposeHelpers.set(composer, cardMaterialized, setModifier)
                    // Content is emitted only for a non-null quote. Otherwise the card stays
                    // empty, under a group with a different key.
                    if (quote != null) {
                        composerImpl.startReplaceGroup(1479501199)
                        val quotesIcon = cn.e_2.U(R.drawable.ic_quotes, composer, 0)
                        val iconModifier = f2_2.l(modifier, pv.h_2.w(composer).j)
                        val iconTint = pv.h_2.v(composer).D()
                        a0.u_2.b(
                            quotesIcon, null, iconModifier, null, null, 0.0f, f2.m(iconTint, 5), composer, 56, 56,
                        )
                        g0.c_2.g(composer, f2_2.d(modifier, pv.h_2.w(composer).k))
                        val quoteText = quote.c
                        val quoteStyle = x0_2.a(
                            pv.h_2.x(composer).g, 0L, 0L, null, null, 0L, 0, x3.o_2.c, null, null, 16646143,
                        )
                        // The color producer from k40.g_2 is rebuilt when textColorState compares
                        // unequal to its last value, or on first composition. Otherwise the
                        // remembered instance is passed to the text again.
                        val colorChanged = composerImpl.changed(textColorState)
                        var colorProducer: Any? = composerImpl.rememberedValue()
                        if (colorChanged || colorProducer == empty) {
                            colorProducer = k40.g_2(textColorState, 3)
                            composerImpl.updateRememberedValue(colorProducer)
                        }
                        val textColor = colorProducer as f2.v_2
                        // The quote text is tagged quoteText and bounded by a1_2.q0 applied to 40%
                        // and 35% of maxWidth. At maxWidth 400 those are 160 and 140.
                        p0.r_2.b(
                            quoteText,
                            a2_2.V(
                                f2_2.f(
                                    modifier, 0.0f,
                                    (a1_2.q0(
                                        x3.f_2(0.4f * maxWidth), x3.f_2(0.35f * maxWidth), composer, 4,
                                    ) as x3.f_2).a,
                                    1,
                                ),
                                "quoteText",
                            ),
                            quoteStyle, null, 0, false, 0, 0, textColor, r0_2.a(pp0.d_2.O(12), pp0.d_2.O(48)),
                            composer, 0, 248,
                        )
                        g0.c_2.g(composer, f2_2.d(modifier, pv.h_2.w(composer).k))
                        // The author text uses style f and the same D() color as the icon, and is
                        // tagged quoteAuthor.
                        val author = quote.d
                        val authorStyle = pv.h_2.x(composer).f
                        val authorColor = pv.h_2.v(composer).D()
                        a6_2.b(
                            author, a2_2.V(modifier, "quoteAuthor"), authorColor, null, 0L, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, authorStyle, composer, 0, 0, 131064,
                        )
                        g0.c_2.g(composer, f2_2.d(modifier, pv.h_2.w(composer).m))
                        // The source type picks the last line. wr0.c_2 shows its pack name as a
                        // clickable text, wr0.a goes to p4.n_2.i with its own callback, and
                        // wr0.b_2 shows nothing. Any other type throws whatever a0.d0_2.h builds.
                        // Each case uses its own group key.
                        val source = quote.f
                        if (source is wr0.c_2) {
                            composerImpl.startReplaceGroup(1481258930)
                            val packName = source.a_2
                            val packStyle = pv.h_2.x(composer).k
                            val packColor = pv.h_2.v(composer).D()
                            // The click callback is rebuilt only when onEvent changes or on first
                            // composition. Here k40.d_2 gets 24, while the source branch below
                            // passes 25 and the dismiss button 26.
                            val eventChanged = composerImpl.changed(onEvent)
                            var onPackClick: Any? = composerImpl.rememberedValue()
                            if (eventChanged || onPackClick == empty) {
                                onPackClick = k40.d_2(onEvent, 24)
                                composerImpl.updateRememberedValue(onPackClick)
                            }
                            a6_2.b(
                                packName,
                                a2_2.s(modifier, "quotePackName", null, onPackClick as Function0<Unit>, 10),
                                packColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, packStyle,
                                composer, 0, 0, 131064,
                            )
                            composerImpl.endReplaceGroup()
                        } else if (source is wr0.a) {
                            composerImpl.startReplaceGroup(1481823626)
                            val eventChanged = composerImpl.changed(onEvent)
                            var onSourceClick: Any? = composerImpl.rememberedValue()
                            if (eventChanged || onSourceClick == empty) {
                                onSourceClick = k40.d_2(onEvent, 25)
                                composerImpl.updateRememberedValue(onSourceClick)
                            }
                            p4.n_2.i(source, onSourceClick as Function0<Unit>, composer, 0)
                            composerImpl.endReplaceGroup()
                        } else {
                            if (source !is wr0.b_2) {
                                throw a0.d0_2.h(composerImpl, 2125989325, false)
                            }
                            composerImpl.startReplaceGroup(1482118994)
                            composerImpl.endReplaceGroup()
                        }
                        // The quote content ends with another g0.c_2.g call sized by field k, the
                        // same size that follows the icon and the quote text.
                        g0.c_2.g(composer, f2_2.d(modifier, pv.h_2.w(composer).k))
                    } else {
                        composerImpl.startReplaceGroup(1473397175)
                    }
                    // Closes the quote content group first, then the card node that was opened
                    // before it.
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    // This guard belongs to the weight; with the constant 1.0 it does not fire.
                    if (!(1.0f > 0.0)) {
                        h0.a.a("invalid weight; must be greater than zero")
                    }
                    // i1_2 receives the weight clamped to Float.MAX_VALUE, which leaves 1.0
                    // unchanged.
                    g0.c_2.g(composer, i1_2(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true))
                    // Button row modifier: full width, fields h and l of pv.h_2.w, and the
                    // bottomPadding chosen by the width threshold in the fifth position.
                    val rowModifier = g0.c_2.G(
                        g0.c_2.D(f2_2.c(modifier, 1.0f), pv.h_2.w(composer).h, pv.h_2.w(composer).l),
                        0.0f, 0.0f, 0.0f, bottomPadding, 7,
                    )
                    // The row centers its children vertically and uses arrangement g0.i_2.g.
                    val rowPolicy = g0.a2_2.a(g0.i_2.g, Alignment.CenterVertically, composer, 54)
                    val rowKey = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, rowPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, rowLocals, setLocals)
                    v1_2.v(rowKey, composer, setCompoundKey, composer, setKeyHash)
                    ComposeHelpers.set(composer, rowMaterialized, setModifier)
                    val shareLabel = com.bumptech.glide.f_2.a0(composer, R.string.share)
                    // The non-short-circuit or makes all three change checks run on every pass.
                    // Each check reads the composer's slots in sequence, so skipping one with ||
                    // would shift the later reads. A change in any of the three rebuilds the share
                    // callback.
                    val shareChanged =
                        composerImpl.changedInstance(shareHelper) or composerImpl.changedInstance(activity) or composerImpl.changed(onEvent)
                    var onShareClick: Any? = composerImpl.rememberedValue()
                    if (shareChanged || onShareClick == empty) {
                        // The share action captures shareHelper, activity, coordinatesState and
                        // onEvent, with 11 as its last argument.
                        val shareAction = com.braze.z_2(shareHelper, activity, coordinatesState, onEvent, 11)
                        composerImpl.updateRememberedValue(shareAction)
                        onShareClick = shareAction
                    }
                    val shareCallback = onShareClick as Function0<Unit>
                    val shareTagged = a2_2.V(modifier, "shareButton")
                    if (!(1.0f > 0.0)) {
                        h0.a.a("invalid weight; must be greater than zero")
                    }
                    // The share button takes weight 1 and field l in the third padding position.
                    val shareModifier = g0.c_2.G(
                        shareTagged.j(i1_2(1.0f, true)), 0.0f, 0.0f, pv.h_2.w(composer).l, 0.0f, 11,
                    )
                    // The same border width, color y() and o0.f_2.b(m) value are applied to both
                    // the share button and the close button.
                    val borderWidth = 1f
                    s_2.l(
                        shareLabel, shareCallback, false, false,
                        a0.u_2.g(
                            borderWidth, pv.h_2.v(composer).y(), o0.f_2.b(pv.h_2.w(composer).m), shareModifier,
                        ),
                        null, composer, 0, 44,
                    )
                    val closeTagged = a2_2.V(modifier, "closeButton")
                    val closeModifier = a0.u_2.g(
                        borderWidth, pv.h_2.v(composer).y(), o0.f_2.b(pv.h_2.w(composer).m), closeTagged,
                    )
                    val closeIcon = com.bumptech.glide.g_2.P(R.drawable.ic_close, composer, 6)
                    val dismissLabel = com.bumptech.glide.f_2.a0(composer, R.string.content_description_dismiss)
                    // The dismiss callback depends only on onEvent, so it is rebuilt only when
                    // onEvent changes or on first composition.
                    val dismissChanged = composerImpl.changed(onEvent)
                    var onDismissClick: Any? = composerImpl.rememberedValue()
                    if (dismissChanged || onDismissClick == empty) {
                        onDismissClick = k40.d_2(onEvent, 26)
                        composerImpl.updateRememberedValue(onDismissClick)
                    }
                    rp0.a.a(
                        closeIcon, dismissLabel, onDismissClick as Function0<Unit>, false, closeModifier, null,
                        composer, 0, 88,
                    )
                    // Closes the button row, then the outer column, in reverse order of opening.
                    // Any other order would attach children to the wrong parent.
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
