/*
 * Lays out a carousel card's header and body inside one layout node, arranged according to the
 * stacked flag. When the composer allows it, invoke opens a replace group for the chosen branch
 * and builds a measure policy. It then creates or reuses a node, sets that node's properties, and
 * emits CardHeader followed by CardBody before closing the node and the group. The stacked branch
 * uses a column policy with zero body padding, while the other branch uses a row with padding from
 * the theme.
 */
package app.carousel2

import di.Composer

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.store.ComposeHelpers

import app.banner2.CardShape
import app.factory.Factory3
import ui.wrappers2.ResultBase
import app.ui.typography.CustomDimensions
import app.ui.typography.ShapeDefaults

/**
 * Unlike the body-only variant, maxLines and highlighted reach CardBody from these fields instead
 * of being fixed.
 */
class CarouselCardBackgroundColumnContent(
    val stacked: Boolean,
    val info: CarouselCardInfo,
    val artwork: ResultBase,
    val highlighted: Boolean,
    val showTitle: Boolean,
    val title: String,
    val showSubtitle: Boolean,
    val subtitle: String,
    val detail: String,
    val caption: String,
    val maxLines: Int,
    val clickable: Boolean,
    val cardShape: CardShape,
    val canOpenTrackDetails: Boolean,
    val canOpenArtistPage: Boolean,
    val canOpenAlbumPage: Boolean,
    val renderAsBackgroundMask: Boolean,
    val forceBackgroundSurface: Boolean,
    val focusProgress: Float,
    val accentColorHex: String?,
    val focusEdge: Boolean,
) : Factory3 {
    override fun invoke(
        o1: Any?,
        o2: Any?,
        o3: Any?,
    ): Any {
        val boxScope = o1 as g0.s_2
        val composer = o2 as Composer
        val changed = o3 as Int
        // composerImpl and composer name the same object, so the row branch can mix the two
        // freely.
        val composerImpl = composer as Composer
        // The first argument is false only when bits 0x01 and 0x10 of changed equal exactly 0x10:
        // changed = 16 gives false and changed = 17 gives true. On skip, the composer jumps to the
        // group end.
        if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = Modifier
            if (stacked) {
                // Header and body stacked vertically without extra padding.
                composerImpl.startReplaceGroup(2043523390)
                // The column policy receives the result of g0.i_2.g applied to the theme's
                // itemSpacing, together with Alignment.Start.
                val columnPolicy = g0.w_2.a(
                    g0.i_2.g((composerImpl.consume(ShapeDefaults.localDimensions) as CustomDimensions).itemSpacing),
                    Alignment.Start,
                    composerImpl,
                    0,
                )
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = composerImpl.materialize(modifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // While inserting, a node is created from ComposeUiNode.Constructor; otherwise the
                // existing node is reused. Either way it stays open until endNode, and its
                // properties must be set after this point.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                // Both branches run the setters in the same order: measure policy, resolved
                // locals, composite key hash, the deactivated-node assertion, then the modifier.
                ComposeHelpers.set(composerImpl, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(composerImpl, hashCode, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(composerImpl, materializedModifier, ComposeUiNode.SetModifier)
                // Header and body are emitted before endNode, so both belong to this node. This
                // branch passes true as CardHeader's fourth argument, where the row branch passes
                // false.
                CarouselCardKt.CardHeader(info, artwork, highlighted, true, composerImpl, 3072)
                val zeroPadding = 0f
                // The body gets null for its text style and a g0.w1_2 value built from four zeros.
                CarouselCardKt.CardBody(
                    showTitle,
                    title,
                    showSubtitle,
                    subtitle,
                    detail,
                    caption,
                    maxLines,
                    g0.w1_2(zeroPadding, zeroPadding, zeroPadding, zeroPadding),
                    null,
                    clickable,
                    cardShape,
                    canOpenTrackDetails,
                    canOpenArtistPage,
                    canOpenAlbumPage,
                    renderAsBackgroundMask,
                    forceBackgroundSurface,
                    focusProgress,
                    accentColorHex,
                    highlighted,
                    focusEdge,
                    composerImpl,
                    113246208,
                    0,
                    512,
                )
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                // Header and body side by side, body padded by the theme spacing.
                composerImpl.startReplaceGroup(2045084860)
                // The row is laid out with an alignment from Alignment.CenterVertically.
                val rowPolicy = g0.a2_2.a(g0.i_2.a, Alignment.CenterVertically, composer, 48)
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = composer.materialize(modifier)
                val nodeConstructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                ComposeHelpers.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                ComposeHelpers.set(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                ComposeHelpers.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                ComposeHelpers.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                CarouselCardKt.CardHeader(info, artwork, highlighted, false, composer, 3072)
                // The dimensions local is read four times: itemSpacing for start and end,
                // verticalPadding for top and bottom. The values go to g0.w1_2 in start, top, end,
                // bottom order, so itemSpacing 8 and verticalPadding 4 give 8, 4, 8, 4.
                val dimensionsLocal = ShapeDefaults.localDimensions
                val startPadding = (composerImpl.consume(dimensionsLocal) as CustomDimensions).itemSpacing
                val endPadding = (composerImpl.consume(dimensionsLocal) as CustomDimensions).itemSpacing
                val topPadding = (composerImpl.consume(dimensionsLocal) as CustomDimensions).verticalPadding
                val bottomPadding = (composerImpl.consume(dimensionsLocal) as CustomDimensions).verticalPadding
                CarouselCardKt.CardBody(
                    showTitle,
                    title,
                    showSubtitle,
                    subtitle,
                    detail,
                    caption,
                    maxLines,
                    g0.w1_2(startPadding, topPadding, endPadding, bottomPadding),
                    null,
                    clickable,
                    cardShape,
                    canOpenTrackDetails,
                    canOpenArtistPage,
                    canOpenAlbumPage,
                    renderAsBackgroundMask,
                    forceBackgroundSurface,
                    focusProgress,
                    accentColorHex,
                    highlighted,
                    focusEdge,
                    composer,
                    12582912,
                    0,
                    512,
                )
                // endNode closes the row node and must come before endReplaceGroup.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
