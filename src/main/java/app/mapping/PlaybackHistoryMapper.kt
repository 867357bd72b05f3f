/*
 * Converts a list of recently played models to and from one cached entity with one entry per
 * model, in order. Field names differ between the sides: playback progress is stored as
 * timestampSeconds, the session duration as durationSeconds and the played time as epoch
 * milliseconds. The enum tables match those in PartialCourseMapper, and absent optional values are
 * kept as "" or 0.
 */
package app.mapping

import app.cache.proto.AddRecentlyPlayedCacheEntity
import app.cache.proto.AddRecentlyPlayedItemCacheEntity
import app.cache.proto.PlayerType2
import app.cache.proto.ProgressType
import app.mapping5.EntityMapper
import app.mode.AddRecentlyPlayedDataModel
import app.mode.ContentType
import app.mode.PlaybackMode
import kotlinx.datetime.Instant as Timestamp

class PlaybackHistoryMapper: EntityMapper<List<AddRecentlyPlayedDataModel>, AddRecentlyPlayedCacheEntity> {
    /**
     * A null sessionDurationInSeconds is stored as 0 and a null playbackSourceId as ""; for
     * example, a model with progress 120 and no session duration gives timestampSeconds 120 and
     * durationSeconds 0.
     */
    override fun toEntity(model: List<AddRecentlyPlayedDataModel>): AddRecentlyPlayedCacheEntity {
        return AddRecentlyPlayedCacheEntity(
            entries = model.map { model ->
                AddRecentlyPlayedItemCacheEntity(
                    contentId = model.contentId,
                    timestampSeconds = model.playbackProgressInSeconds,
                    durationSeconds = model.sessionDurationInSeconds ?: 0,
                    playedAt = model.playedAt.toEpochMillis(),
                    progressType = when (model.progressType) {
                        ContentType.CLIP -> ProgressType.ProgressTypeClip
                        ContentType.COURSE -> ProgressType.ProgressTypeCourse
                        ContentType.DAILY -> ProgressType.ProgressTypeDaily
                        ContentType.GROUP -> ProgressType.ProgressTypeGroup
                        ContentType.MANUAL -> ProgressType.ProgressTypeManual
                        ContentType.MOMENT -> ProgressType.ProgressTypeMoment
                        ContentType.PACK -> ProgressType.ProgressTypePack
                        ContentType.SELFTIMER -> ProgressType.ProgressTypeSelfTimer
                        ContentType.ADMIN -> ProgressType.ProgressTypeAdmin
                        ContentType.PROGRAM -> ProgressType.ProgressTypeProgram
                    },
                    playerType = when (model.playerType) {
                        PlaybackMode.Reflection -> PlayerType2.PlayerTypeReflection
                        PlaybackMode.Standard -> PlayerType2.PlayerTypeStandard
                        PlaybackMode.Sleep -> PlayerType2.PlayerTypeSleep
                    },
                    playbackDurationInSeconds = model.playbackDurationInSeconds,
                    playbackSourceId = model.playbackSourceId ?: "",
                    playerSessionId = model.playerSessionId,
                )
            }
        )
    }

    /**
     * Reads placeholders back as absent: a durationSeconds of 0 or less gives a null session
     * duration and an empty playbackSourceId gives null, so a model whose source id was "" comes
     * back with null.
     */
    override fun toDomain(entity: AddRecentlyPlayedCacheEntity): List<AddRecentlyPlayedDataModel> {
        return entity.entries.map { model ->
            AddRecentlyPlayedDataModel(
                contentId = model.contentId,
                playbackProgressInSeconds = model.timestampSeconds,
                sessionDurationInSeconds = model.durationSeconds.takeIf { it > 0 },
                playedAt = Timestamp.fromEpochMillis(model.playedAt),
                progressType = when (model.progressType) {
                    // Inverse of the table in toEntity; a mismatch would change the content type
                    // across a round trip.
                    ProgressType.ProgressTypeClip -> ContentType.CLIP
                    ProgressType.ProgressTypeCourse -> ContentType.COURSE
                    ProgressType.ProgressTypeDaily -> ContentType.DAILY
                    ProgressType.ProgressTypeGroup -> ContentType.GROUP
                    ProgressType.ProgressTypeManual -> ContentType.MANUAL
                    ProgressType.ProgressTypeMoment -> ContentType.MOMENT
                    ProgressType.ProgressTypePack -> ContentType.PACK
                    ProgressType.ProgressTypeSelfTimer -> ContentType.SELFTIMER
                    ProgressType.ProgressTypeAdmin -> ContentType.ADMIN
                    ProgressType.ProgressTypeProgram -> ContentType.PROGRAM
                },
                playerType = when (model.playerType) {
                    // Inverse of the player table in toEntity.
                    PlayerType2.PlayerTypeReflection -> PlaybackMode.Reflection
                    PlayerType2.PlayerTypeStandard -> PlaybackMode.Standard
                    PlayerType2.PlayerTypeSleep -> PlaybackMode.Sleep
                },
                playbackDurationInSeconds = model.playbackDurationInSeconds,
                playbackSourceId = model.playbackSourceId.takeIf { it.isNotEmpty() },
                playerSessionId = model.playerSessionId
            )
        }
    }
}
