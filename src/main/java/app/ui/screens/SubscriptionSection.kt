/*
 * Builds one of two parts of a subscription screen, chosen by which constructor ran. The first
 * constructor stores a String and a click callback and sets mode 0. The second stores a b3 and a
 * SubscriptionState and sets mode 1. Both store into the same title and content fields. Mode 0
 * draws a single clickable text. Mode 1 builds four nested layout nodes (outer, inner, header and
 * text) that hold the title, subtitle, trial benefits and footer.
 */
package app.ui.screens

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Alignment
import app.store.ComposeHelpers

import app.functions.b3
import app.compose.content.SemanticsBlocks
import androidx.glance.appwidget.protobuf.a1_2
import app.favorites.a6_2
import g0.f2_2
import g0.i_2
import g0.v_2
import g0.w_2
import app.telterio.SubscriptionState
import app.loading.SubscriptionFooter
import androidx.compose.runtime.Composer
import app.cache.query.NodeUpdates
import app.billing.ui.SubscriptionDimens
import app.billing.ui.TrialBenefitsKt
import app.theme.ColorScheme
import app.theme.Palettes
import org.quasania.android.R
import app.ui.compose9.ClickableTexts
import app.ui.typography.CustomDimensions
import app.ui.typography.CustomTypography
import app.ui.typography.DimensionLocals
import app.ui.typography.TypographyLocals
import v3.k_2
import wx.Factory3
import xr.ListFactory
import y1.o_2

class SubscriptionSection : Factory3 {
    /**
     * mode is fixed by the constructor and selects both the branch and the casts in invoke. If
     * mode does not match the types stored in title and content, invoke throws ClassCastException.
     */
    val mode: Int
    /**
     * padding is the third argument of f2_2.a in mode 0 and goes to i_2.g for the header node's
     * policy in mode 1.
     */
    val padding: Float
    /**
     * Holds a String in mode 0 and a b3 in mode 1.
     */
    val title: Any?
    val content: Any?

    constructor(padding: Float, title: String, content: (Any?) -> Unit) {
        mode = 0
        this.padding = padding
        this.title = title
        this.content = content
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Every modifier chain in both branches starts from this one value. The text column in
        // mode 1 uses it unchanged.
        val modifier = o_2.b
        when (mode) {
            0 -> {
                // These casts match the first constructor's String and (Any?) -> Unit arguments.
                // The @Suppress is needed because the function type's generic parameters cannot be
                // checked at runtime.
                val text = title as String
                @Suppress("UNCHECKED_CAST")
                val onClick = content as (Any?) -> Unit
                val itemScope = p1 as i0.d_2
                val composer = p2 as Composer
                val intValue = p3 as Int
                val z: Boolean = intValue and 0x11 != 0x10
                val composerImpl = composer as Composer
                // This uses the same skip rule as the other content lambdas here: z is false only
                // when the flags masked by 0x11 equal 0x10.
                if (composerImpl.shouldExecute(z, intValue and 1)) {
                    val sizedModifier = f2_2.a(modifier, Float.NaN, padding)
                    val dimensionsLocal = DimensionLocals.LocalDimensions
                    // The text's modifier is built inside out. It starts with the sized modifier,
                    // then goes through g0.c_2.E with itemSpacing, then g0.c_2.G with itemSpacing
                    // again, and finally a semantics wrapper with SemanticsBlocks(10). The click
                    // callback from the constructor is passed to clickableText unchanged.
                    ClickableTexts.clickableText(
                        text,
                        ListFactory.semantics(
                            g0.c_2.G(
                                g0.c_2.E(
                                    sizedModifier,
                                    (composerImpl.consume(dimensionsLocal) as CustomDimensions).itemSpacing,
                                    0.0f,
                                    2
                                ),
                                0.0f,
                                0.0f,
                                0.0f,
                                (composerImpl.consume(dimensionsLocal) as CustomDimensions).itemSpacing,
                                7
                            ),
                            true,
                            SemanticsBlocks(10),
                            composerImpl,
                            0
                        ),
                        (composerImpl.consume(TypographyLocals.LocalTypography) as CustomTypography).itemStyle,
                        0L,
                        onClick,
                        false,
                        composerImpl,
                        0,
                        40
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scrollState = title as b3
                val state = content as SubscriptionState
                val constraintsScope = p1 as g0.u_2
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When bits 1 and 2 (mask 6) are both clear, the flags are completed from
                // composer.changed(constraintsScope). It adds 4 if the scope differs from the
                // value remembered at this slot and 2 if it does not.
                if (intValue and 6 == 0) {
                    intValue = intValue or if ((composer as Composer).changed(constraintsScope)) 4 else 2
                }
                // For example, incoming flags 0x10 with an unchanged scope become 0x12, which
                // masked by 0x13 equals 18, so z is false and the group may be skipped. A changed
                // scope gives 0x14, which masks to 16, so z is true.
                val z: Boolean = intValue and 0x13 != 18
                val i = intValue and 1
                val composerImpl = composer as Composer
                val applier: h1.a = composerImpl.applier
                if (composerImpl.shouldExecute(z, i)) {
                    // maxHeight is read from the constraints scope and used below as the inner
                    // column's minimum height.
                    val maxHeight = (constraintsScope as v_2).c()

                    // Scrollable outer column
                    val scrollModifier = a0.u_2.p(f2_2.c(modifier, 1.0f), scrollState, true)
                    val arrangement = i_2.c
                    val startAlignment = Alignment.Start
                    val outerPolicy = w_2.a(arrangement, startAlignment, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val outerMaterialized = composer.materialize(scrollModifier)
                    // One ComposeUiNode.Constructor serves all four nodes. Each node is opened
                    // with startReusableNode and created only while the composer is inserting;
                    // otherwise it is reused.
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // The updater keys are read once here and reused for the three inner nodes.
                    // Each node therefore receives the same updates in the same order: measure
                    // policy, composition locals, key hash, the ApplyOnDeactivatedNodeAssertion
                    // reconcile, and finally the modifier.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeHelpers.set(composer, outerPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeHelpers.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    ComposeHelpers.set(composer, hashCode, setKeyHash)
                    val applyKeyHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    ComposeHelpers.reconcile(composer, applyKeyHash)
                    val setModifier = ComposeUiNode.SetModifier
                    ComposeHelpers.set(composer, outerMaterialized, setModifier)

                    // Inner column filling at least the available height
                    val innerModifier = f2_2.f(f2_2.c(modifier, 1.0f), maxHeight, 0.0f, 2)
                    val innerPolicy = w_2.a(i_2.f, Alignment.CenterHorizontally, composer, 54)
                    val innerHashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val innerLocalMap = composerImpl.currentCompositionLocalMap
                    val innerMaterialized = composer.materialize(innerModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, innerPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, innerLocalMap, setLocalMap)
                    // NodeUpdates.setKeyHash receives both updater keys. It takes the place of the
                    // separate set and reconcile calls used for the outer node.
                    NodeUpdates.setKeyHash(innerHashCode, composer, setKeyHash, composer, applyKeyHash)
                    ComposeHelpers.set(composer, innerMaterialized, setModifier)

                    // Header column
                    val headerModifier = f2_2.c(f2_2.r(modifier, SubscriptionDimens.contentMaxHeight, 1), 1.0f)
                    val dimensionsLocal = DimensionLocals.LocalDimensions
                    val paddedHeader = g0.c_2.E(
                        headerModifier,
                        (composerImpl.consume(dimensionsLocal) as CustomDimensions).itemSpacing,
                        0.0f,
                        2
                    )
                    // The header node's policy is spaced from the constructor's padding through
                    // i_2.g. The text column below uses columnSpacing from the dimensions local
                    // instead.
                    val headerPolicy = w_2.a(i_2.g(padding), startAlignment, composer, 0)
                    val headerHashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val headerLocalMap = composerImpl.currentCompositionLocalMap
                    val headerMaterialized = composer.materialize(paddedHeader)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, headerPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, headerLocalMap, setLocalMap)
                    NodeUpdates.setKeyHash(headerHashCode, composer, setKeyHash, composer, applyKeyHash)
                    ComposeHelpers.set(composer, headerMaterialized, setModifier)
                    // textAlign is decided once from a1_2.K0(composer) and wrapped in k_2 for both
                    // the title and the subtitle, so the two texts always share one alignment.
                    val textAlign: Int
                    if (a1_2.K0(composer)) {
                        textAlign = 3
                    } else {
                        textAlign = 5
                    }

                    // Title and subtitle column
                    val textPolicy = w_2.a(
                        i_2.g((composerImpl.consume(dimensionsLocal) as CustomDimensions).columnSpacing),
                        startAlignment,
                        composer,
                        0
                    )
                    val textHashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val textLocalMap = composerImpl.currentCompositionLocalMap
                    val textMaterialized = composer.materialize(modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeHelpers.set(composer, textPolicy, setMeasurePolicy)
                    ComposeHelpers.set(composer, textLocalMap, setLocalMap)
                    NodeUpdates.setKeyHash(textHashCode, composer, setKeyHash, composer, applyKeyHash)
                    ComposeHelpers.set(composer, textMaterialized, setModifier)
                    // The title is read from a string resource, whereas the subtitle text comes
                    // from state.subscription. Both texts get their modifier from
                    // ListFactory.testTag followed by f2_2.c with 1.0f.
                    val titleText = com.bumptech.glide.f_2.a0(composer, R.string.cc_up_front_experiment_title)
                    val titleModifier = f2_2.c(ListFactory.testTag(modifier, "subscriptionTitle"), 1.0f)
                    val typographyLocal = TypographyLocals.LocalTypography
                    val titleStyle = (composerImpl.consume(typographyLocal) as CustomTypography).titleStyle
                    val colorsLocal = Palettes.LocalColors
                    // The title's colour comes from titleColor() and its style from titleStyle.
                    // Every other argument matches the constants used in the subtitle call.
                    a6_2.b(
                        titleText, titleModifier, (composerImpl.consume(colorsLocal) as ColorScheme).titleColor(), null, 0L,
                        null, 0L, null, k_2(textAlign), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 130040
                    )
                    val subtitleText = state.subscription.subtitle
                    val subtitleModifier = f2_2.c(ListFactory.testTag(modifier, "subscriptionSubtitle"), 1.0f)
                    val subtitleStyle = (composerImpl.consume(typographyLocal) as CustomTypography).subtitleStyle
                    a6_2.b(
                        subtitleText, subtitleModifier, (composerImpl.consume(colorsLocal) as ColorScheme).subtitleColor(),
                        null, 0L, null, 0L, null, k_2(textAlign), 0L, 0, false, 0, 0, null, subtitleStyle, composer,
                        0, 0, 130040
                    )
                    // The first endNode closes the text column, so TrialBenefits is emitted into
                    // the header node. The next endNode closes the header, so Footer lands in the
                    // inner node, and the last two close the inner and outer nodes. Moving any
                    // call across an endNode changes its parent. The count of endNode calls must
                    // match the four startReusableNode calls.
                    composerImpl.endNode()
                    TrialBenefitsKt.TrialBenefits(48, composer, state.benefits, f2_2.c(modifier, 1.0f))
                    composerImpl.endNode()
                    SubscriptionFooter.Footer(null, composer, 0)
                    composerImpl.endNode()
                    composerImpl.endNode()
                } else {
                    // If shouldExecute returns false, the whole four-node tree is skipped and the
                    // previous composition is kept.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * The second constructor stores its arguments in the same fields as the first, but with
     * different types. It sets mode 1 so that invoke casts title to b3 and content to
     * SubscriptionState.
     */
    constructor(title: b3, padding: Float, content: SubscriptionState) {
        mode = 1
        this.title = title
        this.padding = padding
        this.content = content
    }
}
