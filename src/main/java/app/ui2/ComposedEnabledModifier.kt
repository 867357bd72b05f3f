/*
 * Modifier factory invoked as (modifier, composer, changed). Inside one replace group it builds
 * either an interaction-backed modifier or a 0.38 alpha one, then appends it to the incoming
 * modifier.
 */
package app.ui2

import di.Composer

import androidx.compose.ui.Modifier
/**
 * Composed modifier factory: clickable when [enabled], otherwise drawn at reduced alpha.
 */
class ComposedEnabledModifier(
    val enabled: Boolean,
    val interactionSource: a00.q_2,
) : wx.l {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        (p3 as Number).toInt()
        val impl = composer as Composer
        // The group opened here is closed only after the result is built, so both branches run
        // inside it.
        impl.startReplaceGroup(1103737829)
        val companion = Modifier
        val applied = if (enabled) {
            androidx.compose.foundation.b_2.c(null, false, interactionSource, companion, 15)
        } else {
            val contentColor = (impl.consume(b1.q_2.a) as f2.u_2).a
            // result of both branches is unused
            if ((impl.consume(b1.n_2.a) as b1.m).g()) {
                f2.d0_2.x(contentColor)
            } else {
                f2.d0_2.x(contentColor)
            }
            // Disabled look: alpha 0.38 is applied to a fresh Modifier chain, not to the incoming
            // one.
            c2.h_2.a(companion, 0.38f)
        }
        // Appends the chosen modifier after whatever the caller already applied.
        val out = modifier.j(applied)
        impl.endReplaceGroup()
        return out
    }
}
