/*
 * Function object that renders one part of a debugger status item, chosen by mode: 0 draws the
 * reload icon, 1 draws the status details, and any other mode draws the status icon.
 */
package ui.components

import app.debugger.DebuggerStatusItem
import app.store.ComposeHelpers
import app.store.ComposerHolder
import app.support2.UiHelpers

class BarRenderer(private val mode: Int, private val bar: DebuggerStatusItem) : (ComposerHolder, Int) -> Unit {
    override fun invoke(composer: ComposerHolder, changed: Int) {
        when (mode) {
            0 -> {
                UiHelpers.reloadIcon(bar, composer, ComposeHelpers.updateChangedFlags(1))
            }
            1 -> {
                UiHelpers.statusDetails(bar, composer, ComposeHelpers.updateChangedFlags(49))
            }
            else -> {
                UiHelpers.statusIcon(bar, composer, ComposeHelpers.updateChangedFlags(1))
            }
        }
    }
}
