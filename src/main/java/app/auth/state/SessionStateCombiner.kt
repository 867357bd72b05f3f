/*
 * Combines three values by caseIndex. Case 0 builds a SessionState from the onboarding flag, the
 * system update result and the forced-logout flag, with the captured flag first and false last.
 * Any other index treats the inputs as a modifier and a composer and picks the background color
 * according to the flag.
 */
package app.auth.state

import app.migration.MigrationTaskBase
import app.migration.UpdateRequired
import app.theme.ColorScheme
import app.theme.Palettes

class SessionStateCombiner(
    val caseIndex: Int,
    val flag: Boolean,
) : wx.l {
    override operator fun invoke(
        t1: Any?,
        t2: Any?,
        t3: Any?,
    ): Any? = when (caseIndex) {
        0 -> {
            val isUserOnboarding = t1 as Boolean
            val systemUpdateResult = t2 as MigrationTaskBase
            val isForcedLogout = t3 as Boolean
            // An update counts as required only when the result is an UpdateRequired instance; any
            // other MigrationTaskBase counts as no update.
            SessionState(
                flag,
                isUserOnboarding,
                systemUpdateResult is UpdateRequired,
                isForcedLogout,
                false
            )
        }

        else -> {
            val modifier = t1 as y1.r_2
            val composer = t2 as h1.i0_2
            // Grupy kompozycji otwierane i zamykane ręcznie.
            composer.Y(1385619356)
            val backgroundColor: Long
            // The true branch reads colorSlot85 directly, while the false branch unwraps the value
            // of colorSlot86 and takes its a field.
            if (flag) {
                composer.Y(55628165)
                backgroundColor = (composer.j(Palettes.paletteCache) as ColorScheme).colorSlot85
                composer.p(false)
            } else {
                composer.Y(55730372)
                backgroundColor = ((composer.j(Palettes.paletteCache) as ColorScheme).colorSlot86
                    .value as f2.u_2).a
                composer.p(false)
            }
            val result = a0.u_2.e(
                modifier,
                backgroundColor,
                f2.d0_2.b
            )
            composer.p(false)
            result
        }
    }
}
