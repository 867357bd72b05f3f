/*
 * AudioSettingDestination keyed by a meditation source and a theme flag, with the same fields as
 * AddTime and Countdown.
 */
package app.globalactions

import org.quasania.presentation.globalActionsNavigator.model.MeditationType

class EldaVia(
    val meditationSource: MeditationType,
    val isDarkTheme: Boolean,
) : AudioSettingDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-type check keeps an EldaVia from ever equalling an AddTime or Countdown that
        // holds identical values.
        if (other !is EldaVia) return false

        if (meditationSource != other.meditationSource) return false
        if (isDarkTheme != other.isDarkTheme) return false

        return true
    }

    override fun hashCode(): Int {
        var result = meditationSource.hashCode()
        result = 31 * result + isDarkTheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "EldaVia(meditationSource=$meditationSource, isDarkTheme=$isDarkTheme)"
    }
}
