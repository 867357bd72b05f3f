/*
 * Converts between playback-history rows and Activity2 records. Here toEntity reads a
 * PlaybackHistoryEntity into an Activity2, and toModel builds the entity from an Activity2. The
 * progress type is stored by its type key and found again through ProgressTypeLookup.
 */
package app.mapper7

import app.activity.Activity2
import app.entity.PlaybackHistoryEntity
import app.mapping5.DataMapper as EntityMapper2
import app.mode.ProgressTypeLookup

class ActivityEntityMapper : EntityMapper2<Any, Any> {

    override fun toEntity(model: Any): Any {
        model as PlaybackHistoryEntity
        return Activity2(
            model.id,
            model.playedAt,
            model.courseId,
            ProgressTypeLookup.findByType(model.type),
            model.sessionDurationSeconds,
            model.totalDurationSeconds,
            model.totalSessions,
        )
    }

    override fun toModel(entity: Any): Any {
        entity as Activity2
        // The third argument is always null and the seventh always false, so they are not taken
        // from the Activity2. A null totalSessions is stored as 0.
        return PlaybackHistoryEntity(
            entity.id,
            entity.courseId,
            null,
            entity.playedAt,
            entity.type.type,
            entity.sessionDurationSeconds,
            false,
            entity.totalDurationSeconds,
            entity.totalSessions ?: 0,
        )
    }
}
