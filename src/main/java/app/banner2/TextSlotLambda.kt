/*
 * Holds one of two composable slot bodies, picked by kind and driven by text and showProgress. The
 * public constructor used to build an instance fixes which body it runs. Both bodies read the
 * changed flags from p3 and fall back to skipToGroupEnd when the composer declines to execute.
 */
package app.banner2

import androidx.compose.ui.Modifier
import app.dividers.Dividers
import kotlin.jvm.functions.Function3 as Factory3
import app.headers.SectionHeaders
import app.player.PlayerViews
import app.theme.DimensionLocals
import androidx.compose.runtime.Composer

/**
 * Slot content chosen by [kind]: 0 shows an optional title above a divider,
 * 1 shows the player content inside the given modifier.
 */
class TextSlotLambda private constructor(
    val kind: Int,
    val text: String,
    val showProgress: Boolean,
) : Factory3<Any?, Any?, Any?, Any?> {
    /**
     * The two public constructors differ only in parameter order: (Boolean, String) builds kind 0
     * and (String, Boolean) builds kind 1. Swapping the argument order at a call site therefore
     * silently switches the slot body.
     */
    constructor(showProgress: Boolean, text: String) : this(0, text, showProgress)
    constructor(text: String, showProgress: Boolean) : this(1, text, showProgress)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The title is shown only when showProgress is true. Each branch opens its own
                    // replace group and both close at the single endReplaceGroup below, while the
                    // divider is emitted in either case.
                    if (showProgress) {
                        impl.startReplaceGroup(-1462535982)
                        SectionHeaders.Title(null, text, null, 0L, null, composer, 0, 29)
                    } else {
                        impl.startReplaceGroup(-1473590737)
                    }
                    impl.endReplaceGroup()
                    Dividers.Divider(
                        null,
                        null,
                        g0.c_2.f(impl.consume(DimensionLocals.LocalDimensions).spacingExtraLarge, 0.0f, 0.0f, 0.0f, 14),
                        null,
                        0L,
                        impl,
                        0,
                        59
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                // If the modifier's change bits are unset, the composer is asked whether it
                // changed and 4 or 2 is or-ed in. Only the bits masked by 0xe are then forwarded
                // to PlayerContent.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(modifier)) 4 else 2
                }
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    PlayerViews.PlayerContent(
                        modifier,
                        PlayerMode.Default,
                        false,
                        false,
                        false,
                        text,
                        false,
                        0.0f,
                        showProgress,
                        false,
                        false,
                        composer,
                        changed and 0xe,
                        0,
                        2048
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
