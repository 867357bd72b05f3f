/*
 * Holds one recently played record on the app-model side of RecentlyPlayedMapper, with value
 * semantics written out by hand. equals compares all nine properties, hashCode folds the same nine
 * in the same order with multiplier 31, and toString lists each as name=value.
 */
package app.mode

import kotlinx.datetime.Instant

class AddRecentlyPlayedDataModel(
    val contentId: String,
    val playbackProgressInSeconds: Int,
    val sessionDurationInSeconds: Int?,
    val playedAt: Instant,
    val progressType: ContentType,
    val playerType: PlaybackMode,
    val playbackDurationInSeconds: Int,
    val playbackSourceId: String?,
    val playerSessionId: String,
) {
    /**
     * Two records are equal only when every property matches. For the nullable session duration
     * and playback source id, null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddRecentlyPlayedDataModel) return false

        if (contentId != other.contentId) return false
        if (playbackProgressInSeconds != other.playbackProgressInSeconds) return false
        if (sessionDurationInSeconds != other.sessionDurationInSeconds) return false
        if (playedAt != other.playedAt) return false
        if (progressType != other.progressType) return false
        if (playerType != other.playerType) return false
        if (playbackDurationInSeconds != other.playbackDurationInSeconds) return false
        if (playbackSourceId != other.playbackSourceId) return false
        if (playerSessionId != other.playerSessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        // Int properties are added as their raw value, which equals an Int's own hashCode, so the
        // result matches the usual scheme.
        result = 31 * result + playbackProgressInSeconds
        // A null session duration contributes 0, the same as a duration of 0. Records that differ
        // only in null versus 0 therefore share a hash, while equals still tells them apart.
        result = 31 * result + (sessionDurationInSeconds ?: 0)
        result = 31 * result + playedAt.hashCode()
        result = 31 * result + progressType.hashCode()
        result = 31 * result + playerType.hashCode()
        result = 31 * result + playbackDurationInSeconds
        result = 31 * result + (playbackSourceId?.hashCode() ?: 0)
        result = 31 * result + playerSessionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddRecentlyPlayedDataModel(" +
            "contentId=$contentId, " +
            "playbackProgressInSeconds=$playbackProgressInSeconds, " +
            "sessionDurationInSeconds=$sessionDurationInSeconds, " +
            "playedAt=$playedAt, " +
            "progressType=$progressType, " +
            "playerType=$playerType, " +
            "playbackDurationInSeconds=$playbackDurationInSeconds, " +
            "playbackSourceId=$playbackSourceId, " +
            "playerSessionId=$playerSessionId" +
            ")"
    }
}
