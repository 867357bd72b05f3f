package app.globalactions

import org.quasania.presentation.globalActionsNavigator.model.MeditationType

/**
 * Same fields as Countdown and EldaVia, but the !is check keeps the three types from ever being
 * equal.
 */
class AddTime(
    val meditationSource: MeditationType,
    val isDarkTheme: Boolean,
) : AudioSettingDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddTime) return false

        if (meditationSource != other.meditationSource) return false
        if (isDarkTheme != other.isDarkTheme) return false

        return true
    }

    /**
     * Theme flag changes the hash by 1231 or 1237, so light and dark variants hash differently.
     */
    override fun hashCode(): Int {
        var result = meditationSource.hashCode()
        result = 31 * result + isDarkTheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddTime(meditationSource=$meditationSource, isDarkTheme=$isDarkTheme)"
    }
}
