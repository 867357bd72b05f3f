/*
 * Function object that renders a debugger event item through EventSections: mode 0 draws section A
 * and any other mode draws section B, each with its own changed-flag value.
 */
package ui.components

import app.debugger.DebuggerEventItem
import app.eventsections.EventSections
import app.store.ComposeHelpers
import app.store.ComposerHolder

class ItemSectionRenderer(private val mode: Int, private val sp: DebuggerEventItem) : (ComposerHolder, Int) -> Unit {
    override fun invoke(composer: ComposerHolder, changed: Int) {
        when (mode) {
            0 -> {
                EventSections.renderSectionA(sp, composer, ComposeHelpers.updateChangedFlags(57))
            }
            else -> {
                EventSections.renderSectionB(sp, composer, ComposeHelpers.updateChangedFlags(9))
            }
        }
    }
}
