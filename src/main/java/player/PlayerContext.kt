package player

import org.quasania.android.analytics.events.DeepLink

/**
 * Marks the activity that hosts the player and its screens.
 */
interface PlayerContext {
    /**
     * Opens the screen that a handled deep link points at.
     */
    fun openDeepLink(deepLink: DeepLink)
}
