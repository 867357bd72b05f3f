/*
 * Replays one of five composable calls with the arguments it captured, so a composer can run it
 * again as a two-argument function. The mode picks the target: 0 an event item, 1 an event-type
 * section, 2 and 3 the content of a primary or secondary toolbar action, and any other value an
 * overflow toolbar action. ctx, entry and call are cast to the types that target expects, so a
 * mode paired with the wrong arguments throws a ClassCastException at invoke time.
 */
package app.ui2

import g0.ColumnLayoutScope
import g0.ItemScope
import androidx.compose.runtime.Composer
import app.store.ComposerHelpers
import app.quavevia.continuation.LazyItemScope
import ix.CourseAdapter
import kotlin.jvm.internal.Lambda
import app.ui.compose5.DebuggerScreens
import r1.IconImage
import t4.EventItems
import app.tooltip.OverflowToolbarAction
import app.tooltip.PrimaryToolbarAction
import app.tooltip.SecondaryToolbarAction
import app.debugger.DebuggerEventItem
import app.debugger.DebuggerEventType

class ComposableActionLambda(
    private val changed: Int,
    private val mode: Int,
    private val call: CourseAdapter,
    private val ctx: Any?,
    private val entry: Any?,
    private val m: Boolean
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * p2 is ignored; every branch passes the captured changed value with its lowest bit set,
     * through updateChangedFlags, as its flags argument.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        when (mode) {
            0 -> EventItems.eventItem(ctx as LazyItemScope, entry as DebuggerEventItem, m, call as EventActions, composer, ComposerHelpers.updateChangedFlags(changed or 1))
            1 -> DebuggerScreens.eventTypeSection(ctx as ColumnLayoutScope, entry as DebuggerEventType, m, call as Function0<*>, composer, ComposerHelpers.updateChangedFlags(changed or 1))
            2 -> (ctx as PrimaryToolbarAction).content(entry as ItemScope, m, call as IconImage, composer, ComposerHelpers.updateChangedFlags(changed or 1))
            3 -> (ctx as SecondaryToolbarAction).content(entry as ItemScope, m, call as IconImage, composer, ComposerHelpers.updateChangedFlags(changed or 1))
            else -> (ctx as OverflowToolbarAction).content(entry as ItemScope, m, call as IconImage, composer, ComposerHelpers.updateChangedFlags(changed or 1))
        }
    }
}
