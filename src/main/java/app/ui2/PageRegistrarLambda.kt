/*
 * Renders one of four debugger pages, chosen by mode, when called with a page, a composer and a
 * flags value. Modes 0 to 2 show the overview, events and captures screens, and any other mode
 * shows settings. Each branch casts p1 to its page type, so a page that does not match the mode
 * throws a ClassCastException. Every screen receives the same captured view model and fragment
 * host, and invoke always returns Unit.
 */
package app.ui2

import fj.EventsScreen
import androidx.compose.runtime.Composer
import app.seldevel.debugger.SettingsScreen
import app.debugger.ui.CapturesScreen
import kotlin.jvm.internal.Lambda
import app.ui.compose5.DebuggerScreens
import wx.TriFunction
import app.coroutine5.CourseViewModel
import app.navigation9.FragmentHost
import navigation2.CapturesPage
import navigation2.EventsPage
import navigation2.OverviewPage
import navigation2.SettingsPage

class PageRegistrarLambda(
    private val arg: CourseViewModel,
    private val delegate: FragmentHost,
    private val mode: Int
) : Lambda<Unit>(3), TriFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            0 -> {
                p1 as OverviewPage
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The screen is skipped only when the masked flags equal 16 and the composer is
                // skipping; e.g. flags of 16 or 18 pass the test, while 17 does not.
                if ((intValue and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Each screen gets the fixed flags value 72, whatever value p3 holds.
                    DebuggerScreens.overviewScreen(arg, delegate, composer, 72)
                }
            }
            1 -> {
                p1 as EventsPage
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    EventsScreen.content(arg, delegate, composer, 72)
                }
            }
            2 -> {
                p1 as CapturesPage
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    CapturesScreen.content(arg, delegate, composer, 72)
                }
            }
            else -> {
                p1 as SettingsPage
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    SettingsScreen.content(arg, delegate, composer, 72)
                }
            }
        }
        return Unit
    }
}
