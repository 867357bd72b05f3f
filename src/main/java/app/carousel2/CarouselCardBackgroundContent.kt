/*
 * Renders a carousel card's content plus an action button whose modifier is built from p1 with
 * Alignment.TopEnd. invoke casts its arguments and hands them to operator, which records whether
 * p1 changed and then either skips or composes. With isTrack set, CarouselCardKt.TrackCard draws
 * the whole card. Otherwise a vertically centred row holds a 134-sized artwork box, whose modifier
 * uses the theme background colour, with CardDetails beside it. The action button follows either
 * branch in its own group.
 */
package app.carousel2

import di.Composer

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.store.ComposeHelpers

import app.banner2.CardShape
import app.cache.query.CommonUtils
import app.factory.Factory3
import ui.wrappers2.ResultBase
import app.theme.ColorScheme
import app.theme.Palettes
import app.ui.compose8.PlayerScreens
import app.ui.typography.CustomDimensions
import app.ui.typography.ShapeDefaults

/**
 * releaseDate has type CardShape, and onBackgroundRenderReady goes only to CardActionButton, never
 * to the card content.
 */
class CarouselCardBackgroundContent(
    val isTrack: Boolean,
    val artwork: ResultBase,
    val trackName: String,
    val trackId: String,
    val artistName: String,
    val artistId: String,
    val releaseDate: CardShape,
    val canOpenTrackDetails: Boolean,
    val canOpenArtistPage: Boolean,
    val canOpenAlbumPage: Boolean,
    val renderAsBackgroundMask: Boolean,
    val forceBackgroundSurface: Boolean,
    val focusProgress: Float,
    val accentColorHex: String?,
    val focusLeftEdge: Boolean,
    val focusRightEdge: Boolean,
    val onBackgroundRenderReady: () -> Unit,
) : Factory3 {
    /**
     * The casts throw ClassCastException if the caller passes other types. The composer must also
     * be an Composer, or operator fails on its first line.
     */
    override fun invoke(
        o1: Any?,
        o2: Any?,
        o3: Any?,
    ): Any = operator(
        p1 = o1 as g0.s_2,
        p2 = o2 as Composer,
        p3 = o3 as Int,
    )

    /**
     * p2 and composer are the same object and are used interchangeably throughout.
     */
    private fun operator(
        p1: g0.s_2,
        p2: Composer,
        p3: Int,
    ) {
        var p3 = p3
        val composer = p2 as Composer
        // Record whether the scope changed when the caller left it undetermined.
        if ((p3 and 6) == 0) {
            p3 = p3 or (if (composer.changed(p1)) 4 else 2)
        }
        // Continuing the example, 18 and 19 gives 18, so false and a bit 0 of 0 are passed. On
        // skip nothing below runs, including the action button.
        if (!composer.shouldExecute((p3 and 19) != 18, p3 and 1)) {
            composer.skipToGroupEnd()
            return
        }
        val heightCallback2 = Modifier
        // These locals copy fields under other names, which matters when editing the calls below:
        // trackAddress is artwork, connectedTrackSnapshotId is trackName, trackName2 is trackId,
        // connectionPhase is artistName, scrollY is focusProgress, selectedAccentBaseHex is
        // accentColorHex, connectionBluetoothAddress is focusLeftEdge and buttonSelect3 is
        // focusRightEdge.
        val isTrack = isTrack
        val trackAddress = artwork
        val connectedTrackSnapshotId = trackName
        val trackName2 = trackId
        val connectionPhase = artistName
        val artistId2 = artistId
        val releaseDate2 = releaseDate
        val canOpenTrackDetails2 = canOpenTrackDetails
        val canOpenArtistPage2 = canOpenArtistPage
        val canOpenAlbumPage2 = canOpenAlbumPage
        val renderAsBackgroundMask2 = renderAsBackgroundMask
        val forceBackgroundSurface2 = forceBackgroundSurface
        val scrollY = focusProgress
        val selectedAccentBaseHex = accentColorHex
        val connectionBluetoothAddress = focusLeftEdge
        val buttonSelect3 = focusRightEdge

        if (isTrack) {
            // The three replace groups use distinct keys, and each start is paired with an
            // endReplaceGroup.
            composer.startReplaceGroup(1686085256)
            CarouselCardKt.TrackCard(
                trackAddress,
                connectedTrackSnapshotId,
                trackName2,
                connectionPhase,
                artistId2,
                releaseDate2,
                canOpenTrackDetails2,
                canOpenArtistPage2,
                canOpenAlbumPage2,
                renderAsBackgroundMask2,
                forceBackgroundSurface2,
                scrollY,
                selectedAccentBaseHex,
                connectionBluetoothAddress,
                buttonSelect3,
                p2,
                0,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1686923124)
            val alignment2 = Alignment.CenterVertically
            // The outer row node is created or reused and given its policy, locals, key hash,
            // assertion and modifier in that order. It stays open until the second endNode.
            val boxMeasurePolicy = g0.a2_2.a(g0.i_2.a, alignment2, p2, 48)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val navigationDispatcher = composer.currentCompositionLocalMap
            val hostShellComposable = p2.materialize(heightCallback2)
            val heightCallback = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(heightCallback)
            } else {
                composer.useNode()
            }
            val languageTag = ComposeUiNode.SetMeasurePolicy
            ComposeHelpers.set(p2, boxMeasurePolicy, languageTag)
            val updateMode = ComposeUiNode.SetResolvedCompositionLocals
            ComposeHelpers.set(p2, navigationDispatcher, updateMode)
            val appDefaultAlbumTitle = ComposeUiNode.SetCompositeKeyHash
            ComposeHelpers.set(p2, hashCode, appDefaultAlbumTitle)
            val frameClockProvider = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
            ComposeHelpers.reconcile(p2, frameClockProvider)
            val binder = ComposeUiNode.SetModifier
            ComposeHelpers.set(p2, hostShellComposable, binder)
            val weightCallback = heightCallback2
            val prefetchScrollY = g0.f2_2.b(weightCallback, 1f)
            val leftEdge = f2.d0_2.b
            val modifier = a0.u_2.e(
                prefetchScrollY,
                (composer.consume(Palettes.localColorScheme) as ColorScheme).backgroundColor(),
                leftEdge,
            )
            val alignment = Alignment.Center
            val boxMeasurePolicy2 = g0.p_2.d(alignment, false)
            val hashCode2 = composer.compositeKeyHashCode.hashCode()
            val navigationDispatcher2 = composer.currentCompositionLocalMap
            val hostShellComposable2 = p2.materialize(modifier)
            // The inner node opens while the row is still open, so it becomes the row's first
            // child; it reuses the row's constructor and setter objects.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(heightCallback)
            } else {
                composer.useNode()
            }
            ComposeHelpers.set(p2, boxMeasurePolicy2, languageTag)
            ComposeHelpers.set(p2, navigationDispatcher2, updateMode)
            // Here the key hash and the deactivated-node assertion are handed to
            // CommonUtils.applyLayoutModifiers instead of the separate set and reconcile calls
            // used for the row.
            CommonUtils.applyLayoutModifiers(hashCode2, p2, appDefaultAlbumTitle, p2, frameClockProvider)
            ComposeHelpers.set(p2, hostShellComposable2, binder)
            val artworkSize = 134f
            // Both size calls take 134 and start from the plain Modifier rather than from the
            // modifier given to the box.
            val modifier2 = g0.f2_2.d(g0.f2_2.q(weightCallback, artworkSize), artworkSize)
            // cornerRadius is read twice and passed as the first and fourth arguments of o0.f_2.d,
            // with 0f for the second and third.
            val dimensions = (composer.consume(ShapeDefaults.localDimensions) as CustomDimensions).cornerRadius
            val dimensions2 = (composer.consume(ShapeDefaults.localDimensions) as CustomDimensions).cornerRadius
            PlayerScreens.ArtworkImage(
                modifier2,
                o0.f_2.d(dimensions, 0f, 0f, dimensions2, 6),
                trackAddress,
                null,
                p2,
                6,
                8,
            )
            // This endNode closes the artwork box, so CardDetails lands in the row beside it; the
            // endNode that follows closes the row.
            composer.endNode()
            CarouselCardKt.CardDetails(
                connectedTrackSnapshotId,
                trackName2,
                connectionPhase,
                artistId2,
                releaseDate2,
                canOpenTrackDetails2,
                canOpenArtistPage2,
                canOpenAlbumPage2,
                renderAsBackgroundMask2,
                forceBackgroundSurface2,
                scrollY,
                selectedAccentBaseHex,
                connectionBluetoothAddress,
                buttonSelect3,
                p2,
                0,
            )
            composer.endNode()
            composer.endReplaceGroup()
        }
        composer.startReplaceGroup(1688658411)
        // The button modifier starts from p1.a with Alignment.TopEnd, then goes through g0.c_2.z
        // with the theme's edgePadding and 0f.
        val peripheralAddress = p1.a(heightCallback2, Alignment.TopEnd)
        val dimensions = (composer.consume(ShapeDefaults.localDimensions) as CustomDimensions).edgePadding
        val dimensions2 = 0f
        val buttonModifier = g0.c_2.z(peripheralAddress, dimensions, dimensions2, 2)
        // The button gets artistName, held as connectionPhase, and onBackgroundRenderReady. Unlike
        // the other CarouselCardKt calls, the int argument and composer come first.
        CarouselCardKt.CardActionButton(
            0,
            composer,
            connectionPhase,
            onBackgroundRenderReady,
            buttonModifier,
        )
        composer.endReplaceGroup()
    }
}
