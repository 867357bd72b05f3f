package app.carousel2

import app.store.ComposeHelpers

import app.banner2.CardShape
import app.factory.Factory3
import ui.wrappers2.ResultBase
import app.ui.typography.CustomDimensions
import app.ui.typography.ShapeDefaults

/**
 * This is like the background content, but it lays out a header and a body. stacked picks a column
 * or a row.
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
        val composerImpl = composer as Composer
        // If the check fails, R() is called and nothing is emitted. This one uses mask 0x11
        // against 16, unlike the mask 19 check in the background content.
        if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val modifier = y1.o_2.b
            // Each branch opens a group with a distinct key and ends with p(true) for its node and
            // then p(false) for the group. Both closing calls are needed, or the composer's groups
            // go out of balance.
            if (stacked) {
                // Header and body stacked vertically without extra padding.
                composerImpl.startReplaceGroup(2043523390)
                // Items in the column are spaced by itemSpacing from the theme dimensions.
                val columnPolicy = g0.w_2.a(
                    g0.i_2.g((composerImpl.consume(ShapeDefaults.localDimensions) as CustomDimensions).itemSpacing),
                    y1.c_2.m,
                    composerImpl,
                    0,
                )
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = y1.a.c(composerImpl, modifier)
                val nodeConstructor = z2.g_2.b
                composerImpl.startReusableNode()
                // Every c0() must be followed by exactly one of k() or m0(). S picks between them.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composerImpl, columnPolicy, z2.g_2.g)
                ComposeHelpers.set(composerImpl, localMap, z2.g_2.f)
                ComposeHelpers.set(composerImpl, hashCode, z2.g_2.j)
                ComposeHelpers.reconcile(composerImpl, z2.g_2.k)
                ComposeHelpers.set(composerImpl, materializedModifier, z2.g_2.d)
                // The fourth argument is true here and false in the row branch, so CardHeader is
                // told which layout it sits in.
                CarouselCardKt.CardHeader(info, artwork, highlighted, true, composerImpl, 3072)
                val zeroPadding = 0f
                // All four paddings are zero, because the column spacing already separates the
                // header from the body.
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
                // p(true) closes the column node and p(false) closes the group, in that order.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            } else {
                // Header and body side by side, body padded by the theme spacing.
                composerImpl.startReplaceGroup(2045084860)
                // The row is laid out with an alignment from y1.c_2.k.
                val rowPolicy = g0.a2_2.a(g0.i_2.a, y1.c_2.k, composer, 48)
                val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = y1.a.c(composer, modifier)
                val nodeConstructor = z2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeHelpers.set(composer, rowPolicy, z2.g_2.g)
                ComposeHelpers.set(composer, localMap, z2.g_2.f)
                ComposeHelpers.set(composer, hashCode, z2.g_2.j)
                ComposeHelpers.reconcile(composer, z2.g_2.k)
                ComposeHelpers.set(composer, materializedModifier, z2.g_2.d)
                // This passes composer where the column branch passes composerImpl. Both refer to
                // the same object after the cast.
                CarouselCardKt.CardHeader(info, artwork, highlighted, false, composer, 3072)
                val dimensionsLocal = ShapeDefaults.localDimensions
                // The horizontal padding uses itemSpacing and the vertical padding uses
                // verticalPadding. For example, itemSpacing 8 and verticalPadding 4 give (8, 4, 8,
                // 4) in start, top, end, bottom order.
                val startPadding = (composerImpl.consume(dimensionsLocal) as CustomDimensions).itemSpacing
                val endPadding = (composerImpl.consume(dimensionsLocal) as CustomDimensions).itemSpacing
                val topPadding = (composerImpl.consume(dimensionsLocal) as CustomDimensions).verticalPadding
                val bottomPadding = (composerImpl.consume(dimensionsLocal) as CustomDimensions).verticalPadding
                // This call differs from the column one in its flags value, 12582912 against
                // 113246208, and in its padding.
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
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
