/*
 * Stores the arguments of one decorate call and, when invoked, replays it on the given composer;
 * both branch values take the same path and the second argument plays no part.
 */
package app.tooltip

import di.Composer

import androidx.compose.runtime.internal.ComposableLambda
import app.store.ComposeHelpers

/**
 * Restart block for [KeyframeEngine.decorate]: stored on the recompose scope and
 * runs the call again with the captured arguments.
 */
class ContentRecomposer(
    val renderer: KeyframeEngine,
    val scope: g0.s_2,
    val withBorder: Boolean,
    val content: ComposableLambda,
    val changed: Int,
    val branch: Int,
) : Function2<Any, Int, Unit> {
    override fun invoke(p1: Any, p2: Int) {
        when (branch) {
            0 -> {
                val composer = p1 as Composer
                p2.toInt()
                // Bit 0 is set on the captured flags before they go to
                // ComposeHelpers.updateChangedFlags, so a captured 6 goes in as 7.
                val fl = ComposeHelpers.updateChangedFlags(changed or 1)
                renderer.decorate(scope, withBorder, content, composer, fl)
            }
            else -> {
                val composer = p1 as Composer
                p2.toInt()
                val fl = ComposeHelpers.updateChangedFlags(changed or 1)
                renderer.decorate(scope, withBorder, content, composer, fl)
            }
        }
    }
}
