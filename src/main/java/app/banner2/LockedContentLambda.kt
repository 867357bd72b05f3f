package app.banner2

import kotlin.jvm.functions.Function3 as Factory3
import app.headers.SectionHeaders
import app.locks.LockIcons
import app.theme.DimensionLocals
import g0.f2_2
import app.store.i0_2
import org.quasania.android.R

/**
 * Shows an optional title followed by the locked-content badge.
 */
class LockedContentLambda(
    val label: String,
    val locked: Boolean,
    val compact: Boolean,
) : Factory3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as h1.n_2
        val changed = p3 as Int
        val impl = composer as i0_2
        if (impl.O(changed and 1, (changed and 0x11) != 16)) {
            // A locked item shows its title and an extra-large spacer above the badge; otherwise
            // an empty group keeps the group structure the same.
            if (locked) {
                impl.Y(-30720900)
                SectionHeaders.Title(null, label, null, 0L, null, composer, 0, 29)
                val spacing = impl.j(DimensionLocals.LocalDimensions).spacingExtraLarge
                g0.c_2.g(impl, f2_2.q(y1.o_2.b, spacing))
            } else {
                impl.Y(-42518942)
            }
            impl.p(false)
            val endPadding: Float
            // Compact locked items drop the end padding to zero; every other combination keeps
            // extra-large end padding.
            if (compact && locked) {
                // Each branch opens and closes its own group with a distinct key, so switching
                // between the two changes the group key.
                impl.Y(-30391370)
                impl.p(false)
                endPadding = 0f
            } else {
                impl.Y(-30341119)
                endPadding = impl.j(DimensionLocals.LocalDimensions).spacingExtraLarge
                impl.p(false)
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
            impl.R()
        }
        return Unit
    }
}
