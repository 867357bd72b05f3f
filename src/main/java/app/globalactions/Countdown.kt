package app.globalactions

import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * Equal only when the meditation source and theme match; an AddTime or EldaVia with the same
 * fields is never equal.
 */
class Countdown(
    val meditationSource: MeditationType,
    val isDarkTheme: Boolean,
) : AudioSettingDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Countdown) return false

        if (meditationSource != other.meditationSource) return false
        if (isDarkTheme != other.isDarkTheme) return false

        return true
    }

    /**
     * For example, with isDarkTheme false the result is meditationSource.hashCode() * 31 + 1237.
     */
    override fun hashCode(): Int {
        var result = meditationSource.hashCode()
        result = 31 * result + isDarkTheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "Countdown(meditationSource=$meditationSource, isDarkTheme=$isDarkTheme)"
    }
}
