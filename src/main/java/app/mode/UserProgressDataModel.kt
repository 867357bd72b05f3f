/*
 * Holds one completed progress record on the app-model side of UserProgressMapper, with
 * hand-written value semantics. equals compares all ten properties, hashCode folds the same ten in
 * the same order with multiplier 31, and toString prints each as name=value.
 */
package app.mode

import kotlinx.datetime.Instant

class UserProgressDataModel(
    val contentId: String,
    val durationSeconds: Int,
    val finishedAt: Instant,
    val progressType: ContentType,
    val playerType: PlaybackMode,
    val playerSessionId: String,
    val packId: String?,
    val sessionDurationSeconds: Int?,
    val playbackDurationInSeconds: Int,
    val playbackSourceId: String?,
) {
    /**
     * The nullable packId, sessionDurationSeconds and playbackSourceId count as equal only when
     * both sides are null or both hold equal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProgressDataModel) return false

        if (contentId != other.contentId) return false
        if (durationSeconds != other.durationSeconds) return false
        if (finishedAt != other.finishedAt) return false
        if (progressType != other.progressType) return false
        if (playerType != other.playerType) return false
        if (playerSessionId != other.playerSessionId) return false
        if (packId != other.packId) return false
        if (sessionDurationSeconds != other.sessionDurationSeconds) return false
        if (playbackDurationInSeconds != other.playbackDurationInSeconds) return false
        if (playbackSourceId != other.playbackSourceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        // Int fields are added as their raw value, which is the same number an Int's own hashCode
        // returns, so the result matches the usual scheme.
        result = 31 * result + durationSeconds
        result = 31 * result + finishedAt.hashCode()
        result = 31 * result + progressType.hashCode()
        result = 31 * result + playerType.hashCode()
        result = 31 * result + playerSessionId.hashCode()
        result = 31 * result + (packId?.hashCode() ?: 0)
        // A null session duration adds 0, just as a duration of 0 does. Two records that differ
        // only in null versus 0 collide in hashCode, while equals still separates them.
        result = 31 * result + (sessionDurationSeconds ?: 0)
        result = 31 * result + playbackDurationInSeconds
        result = 31 * result + (playbackSourceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserProgressDataModel(" +
            "contentId=$contentId, " +
            "durationSeconds=$durationSeconds, " +
            "finishedAt=$finishedAt, " +
            "progressType=$progressType, " +
            "playerType=$playerType, " +
            "playerSessionId=$playerSessionId, " +
            "packId=$packId, " +
            "sessionDurationSeconds=$sessionDurationSeconds, " +
            "playbackDurationInSeconds=$playbackDurationInSeconds, " +
            "playbackSourceId=$playbackSourceId)"
    }
}
