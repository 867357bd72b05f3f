/*
 * Renders a title and a subtitle in one of two ways, chosen by kind. Kind 0 reads the available
 * width from its layout scope and keeps two remembered width states. It checks whether title,
 * subtitle and spacing fit side by side, then hands all of that to TitleSubtitleContentLambda
 * inside g0.c_2.c. Any other kind emits the title, a j0_2.f element when both texts are non-empty,
 * and then the subtitle, one after another with shared style and color.
 */
package app.ui.compose

import androidx.compose.ui.unit.Density
import androidx.compose.runtime.internal.rememberComposableLambda


import app.interop.z1_2

import dy.j0_2

import app.favorites.a6_2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import app.cache.query.v1_2

import wx.Factory3

/**
 * Composable content for a title and subtitle pair.
 *
 * @param kind Selects which layout [invoke] renders.
 * @param title Title text.
 * @param subtitle Subtitle text.
 */
class TitleSubtitleLambda(
    @JvmField val kind: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String,
) : Factory3 {

    /**
     * p1 is the layout scope, p2 the Composer and p3 the changed bitmask; both branches return
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val values = p1 as g0.u_2
                val composer = p2 as Composer
                var value = p3 as Int
                // When the caller left the bits under mask 6 at zero, the composer is asked
                // whether the scope changed, and 4 or 2 is added.
                if ((value and 6) == 0) {
                    value = value or if ((composer as Composer).changed(values)) 4 else 2
                }
                val shouldCompose = (value and 0x13) != 18
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, value and 1)) {
                    val maxWidth = (values as g0.v_2).d()
                    val density = composerImpl.consume(z1_2.h) as Density
                    // Each width state is created with 0 only when its slot is Composer.Empty.
                    // After that the same state object comes back, so values stored in it carry
                    // over to later recompositions.
                    val rememberedValue = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    val titleWidth = (if (rememberedValue == empty) v1_2.c(0, composerImpl) else rememberedValue) as MutableState<Any?>
                    val rememberedValue2 = composerImpl.rememberedValue()
                    val subtitleWidth =
                        (if (rememberedValue2 == empty) v1_2.c(0, composerImpl) else rememberedValue2) as MutableState<Any?>
                    val spacing = (composerImpl.consume(su0.c_2.a) as su0.a).j
                    // Both texts fit on one line when their measured widths plus spacing do not exceed the max width.
                    val singleLine = x3.f_2.a(
                        (titleWidth.value as x3.f_2).a + (subtitleWidth.value as x3.f_2).a + spacing,
                        maxWidth,
                    ) <= 0
                    // The content lambda is remembered under key 1313134272 and receives density,
                    // both texts, the singleLine result, spacing and both width states. For
                    // example, widths 120 and 80 with spacing 8 sum to 208, which fits a maxWidth
                    // of 220 but not 200.
                    g0.c_2.c(
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        rememberComposableLambda(1313134272, true, TitleSubtitleContentLambda(density, title, singleLine, subtitle, spacing, titleWidth, subtitleWidth), composerImpl, 0),
                        composerImpl,
                        1572864,
                        63
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val values = p1 as g0.r0_2
                val composer = p2 as Composer
                val value = p3 as Int
                // p1 is not compared in this branch, so only bits 0 and 4 decide skipping: 16
                // allows a skip, 17 does not.
                val shouldCompose = (value and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldCompose, value and 1)) {
                    // Style h of su0.f_2.f and color B() of the nt0.d_2.a local are used for both
                    // texts. The title is emitted even when it is empty.
                    val f = su0.f_2.f
                    val h = (composerImpl.consume(f) as su0.b_2).h
                    val a1 = nt0.d_2.a
                    val l1 = (composerImpl.consume(a1) as nt0.c_2).B()
                    a6_2.b(
                        title,
                        null,
                        l1,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        h,
                        composerImpl,
                        0,
                        0,
                        131066
                    )
                    // The j0_2.f element appears only when both texts are non-empty. A title "A"
                    // with an empty subtitle gives neither that element nor a subtitle. An empty
                    // title with subtitle "B" gives the subtitle alone.
                    if (subtitle.length > 0 && title.length > 0) {
                        composerImpl.startReplaceGroup(502944603)
                        j0_2.f(
                            null,
                            null,
                            0L,
                            g0.c_2.d((composerImpl.consume(su0.c_2.a) as su0.a).o, 0f, 2),
                            composerImpl,
                            0,
                            7
                        )
                    } else {
                        // The empty case still opens a group, so the endReplaceGroup below stays
                        // balanced.
                        composerImpl.startReplaceGroup(497252600)
                    }
                    composerImpl.endReplaceGroup()
                    // The subtitle check is independent of the title, so the subtitle is drawn
                    // whenever it is non-empty.
                    if (subtitle.length > 0) {
                        composerImpl.startReplaceGroup(503228811)
                        val h2 = (composerImpl.consume(f) as su0.b_2).h
                        a6_2.b(
                            subtitle,
                            null,
                            (composerImpl.consume(a1) as nt0.c_2).B(),
                            null,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            h2,
                            composerImpl,
                            0,
                            0,
                            131066
                        )
                    } else {
                        // As at the separator, an empty subtitle opens a bare group to keep the
                        // group structure balanced.
                        composerImpl.startReplaceGroup(497252600)
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
