/*
 * One-way mapping from ProgressRecord to PlaybackHistoryEntity.
 */
package app.playback.history3

import app.mapping5.DataMapper
import app.statistics.PlaybackHistoryEntity

/**
 * Only usable in the ProgressRecord to entity direction, because toEntity always throws.
 */
class OpenAccessMapper: DataMapper<ProgressRecord, PlaybackHistoryEntity> {
    /**
     * Copies each field across unchanged, except that itemId is stored as contentId.
     */
    override fun toModel(entity: ProgressRecord): PlaybackHistoryEntity {
        return PlaybackHistoryEntity(
            id = entity.id,
            playedAt = entity.playedAt,
            contentId = entity.itemId,
            type = entity.type,
            sessionDurationSeconds = entity.sessionDurationSeconds,
            totalDurationSeconds = entity.totalDurationSeconds,
            totalSessions = entity.totalSessions,
            playCount = entity.playCount,
        )
    }

    /**
     * Any caller that maps back to a ProgressRecord gets an UnsupportedOperationException.
     */
    override fun toEntity(model: PlaybackHistoryEntity): ProgressRecord {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
