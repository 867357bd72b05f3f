/*
 * Composes a title-and-badge body: when locked is true it emits the label as a title followed by
 * an element built from spacingExtraLarge, then it emits the locked badge with an end padding that
 * depends on compact and locked. The body runs only when the composer chooses to execute;
 * otherwise skipToGroupEnd keeps the earlier output.
 */
package app.banner2

import androidx.compose.ui.Modifier
import app.functions.Factory3
import app.headers.SectionHeaders
import app.locks.LockIcons
import app.theme.DimensionLocals
import g0.f2_2
import androidx.compose.runtime.Composer
import org.quasania.android.R

/**
 * Shows an optional title followed by the locked-content badge.
 */
class LockedContentLambda(
    val label: String,
    val locked: Boolean,
    val compact: Boolean,
) : Factory3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = p3 as Int
        val impl = composer as Composer
        if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (locked) {
                // Both branches open a replace group with distinct keys and share the single
                // endReplaceGroup below, so the composer can tell which branch ran on the previous
                // pass.
                impl.startReplaceGroup(-30720900)
                SectionHeaders.Title(null, label, null, 0L, null, composer, 0, 29)
                val spacing = impl.consume(DimensionLocals.LocalDimensions).spacingExtraLarge
                g0.c_2.g(impl, f2_2.q(Modifier, spacing))
            } else {
                impl.startReplaceGroup(-42518942)
            }
            impl.endReplaceGroup()
            val endPadding: Float
            // Example: compact true with locked true gives an end padding of 0, while any other
            // combination, such as compact true with locked false, uses spacingExtraLarge.
            if (compact && locked) {
                impl.startReplaceGroup(-30391370)
                impl.endReplaceGroup()
                endPadding = 0f
            } else {
                impl.startReplaceGroup(-30341119)
                endPadding = impl.consume(DimensionLocals.LocalDimensions).spacingExtraLarge
                impl.endReplaceGroup()
            }
            LockIcons.LockedBadge(
                null,
                0.0f,
                null,
                g0.c_2.f(0.0f, 0.0f, endPadding, 0.0f, 11),
                com.bumptech.glide.f_2.a0(composer, R.string.content_description_locked_content),
                null,
                0L,
                composer,
                0,
                103
            )
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
