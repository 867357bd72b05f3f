/*
 * Bundles the three inputs that ReflectionDataMapper combines into one reflection card.
 */
package app.reflection

import app.reflection.playlist.ReflectionData
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.settings.model.GalleVanProgressModel as TodaysSettingsProgress

data class ReflectionParams(
    val reflectionsData: ReflectionData,
    val trackPlaybackState: TrackPlaybackState?,
    val galleVanProgress: TodaysSettingsProgress,
) {
    /**
     * Prints the prefix "Params" rather than the class name, so log lines show that label.
     */
    override fun toString(): String =
        "Params(reflectionsData=$reflectionsData, trackPlaybackState=$trackPlaybackState, galleVanProgress=$galleVanProgress)"
}
