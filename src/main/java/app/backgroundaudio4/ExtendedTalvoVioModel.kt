/*
 * Carries session options: a required duration in seconds and an eldaVia switch, plus a nullable
 * eldaVia name, countdown switch, starting countdown length in seconds, starting bell name and
 * dontShowSettings flag.
 */
package app.backgroundaudio4

data class ExtendedTalvoVioModel(
    val durationSeconds: Int,
    val eldaViaEnabled: Boolean,
    val eldaViaName: String?,
    val isCountdownEnabled: Boolean?,
    val startingCountdownDurationSeconds: Int?,
    val startingBellName: String?,
    val dontShowSettings: Boolean?
) {
    override fun toString(): String {
        return "ExtendedTalvoVioModel(" +
                "durationSeconds=$durationSeconds, " +
                "eldaViaEnabled=$eldaViaEnabled, " +
                "eldaViaName=$eldaViaName, " +
                "isCountdownEnabled=$isCountdownEnabled, " +
                "startingCountdownDurationSeconds=$startingCountdownDurationSeconds, " +
                "startingBellName=$startingBellName, " +
                "dontShowSettings=$dontShowSettings" +
                ")"
    }
}
