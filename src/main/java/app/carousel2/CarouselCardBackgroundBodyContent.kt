/*
 * Supplies the body of a carousel card as a three-argument callable. It casts its arguments to a
 * scope, a composer and an int. Unless the composer says to skip, it emits CarouselCardKt.CardBody
 * with the stored fields, a maxLines of 1, a padding value from g0.c_2.d and the body text style
 * from the current typography.
 */
package app.carousel2

import di.Composer

import app.banner2.CardShape
import app.factory.Factory3
import app.ui.typography.CustomTypography
import app.ui.typography.FontDefaults

/**
 * CardBody also takes two values fixed in invoke rather than stored here: maxLines is always 1 and
 * the highlighted position is always false.
 */
class CarouselCardBackgroundBodyContent(
    val showTitle: Boolean,
    val title: String,
    val showSubtitle: Boolean,
    val subtitle: String,
    val detail: String,
    val caption: String,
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
        // The first argument is false only when bits 0x01 and 0x10 of changed equal exactly 0x10.
        // For example, changed = 16 gives false and changed = 17 gives true.
        if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val padding = g0.c_2.d(0f, 0f, 3)
            // The style is read from FontDefaults.localTypography on every run that is not
            // skipped; the column variant passes null in this position instead.
            val textStyle = (composerImpl.consume(FontDefaults.localTypography) as CustomTypography).bodyStyle
            CarouselCardKt.CardBody(
                showTitle,
                title,
                showSubtitle,
                subtitle,
                detail,
                caption,
                1,
                padding,
                textStyle,
                clickable,
                cardShape,
                canOpenTrackDetails,
                canOpenArtistPage,
                canOpenAlbumPage,
                renderAsBackgroundMask,
                forceBackgroundSurface,
                focusProgress,
                accentColorHex,
                false,
                focusEdge,
                composerImpl,
                114819072,
                805306368,
                0,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
