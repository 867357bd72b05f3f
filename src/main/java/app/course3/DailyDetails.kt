/*
 * Holds one item's track locations (plain, HLS, local and remote URIs), its duration and extension
 * position, plus daily and randomization flags, as an immutable value that copyAsDaily can re-flag
 * as daily.
 */
package app.course3

data class DailyDetails(
    val isDaily: Boolean,
    val trackUriTwo: String?,
    val hlsTrackUriTwo: String?,
    val localTrackUriTwo: String? = null,
    val isDailyRandomizationEnabled: Boolean = false,
    val remoteUriTwo: String?,
    val durationTwo: Long?,
    val extensionPositionInMillisTwo: Long,
) {
    /**
     * Only isDaily changes, because every other argument passes back its current value, so the
     * result equals copy(isDaily = true) and the receiver stays unchanged.
     */
    fun copyAsDaily(): DailyDetails =
        copy(
            isDaily = true,
            trackUriTwo = trackUriTwo,
            localTrackUriTwo = localTrackUriTwo,
            hlsTrackUriTwo = hlsTrackUriTwo,
            remoteUriTwo = remoteUriTwo,
            durationTwo = durationTwo,
            extensionPositionInMillisTwo = extensionPositionInMillisTwo,
            isDailyRandomizationEnabled = isDailyRandomizationEnabled
        )
}
