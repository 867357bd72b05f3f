/*
 * Converts a list of user progress models to and from one cached progress entity that holds one
 * entry per model, in the same order. Each direction maps the content type and playback mode enums
 * one to one and turns the finished time into epoch milliseconds and back. Absent optional values
 * are stored as empty strings or zero, and read back as absent.
 */
package app.mapping

import app.cache.proto.PlayerType2
import app.cache.proto.ProgressType
import app.cache.proto.UpdateUserProgressCacheEntity
import app.cache.proto.UpdateUserProgressItemCacheEntity
import app.mapping5.EntityMapper
import app.mode.ContentType
import app.mode.PlaybackMode
import app.mode.UserProgressDataModel
import kotlinx.datetime.Instant

class PartialCourseMapper: EntityMapper<UpdateUserProgressCacheEntity, List<UserProgressDataModel>> {
    /**
     * Null packId and playbackSourceId become "", and a null sessionDurationSeconds becomes 0; the
     * inner lambda parameter shadows the list named model.
     */
    override fun toEntity(model: List<UserProgressDataModel>): UpdateUserProgressCacheEntity {
        return UpdateUserProgressCacheEntity(
            entries = model.map { model ->
                UpdateUserProgressItemCacheEntity(
                    contentId = model.contentId,
                    durationSeconds = model.durationSeconds,
                    finishedAt = model.finishedAt.toEpochMilliseconds(),
                    progressType = when (model.progressType) {
                        // This when has no else branch, so as an expression it must list every
                        // ContentType value; adding one needs a new line here and a matching one
                        // in toModel.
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
                        // Likewise, each PlaybackMode needs a PlayerType2 counterpart here and a
                        // reverse entry in toModel.
                        PlaybackMode.Reflection -> PlayerType2.PlayerTypeReflection
                        PlaybackMode.Standard -> PlayerType2.PlayerTypeStandard
                        PlaybackMode.Sleep -> PlayerType2.PlayerTypeSleep
                    },
                    playerSessionId = model.playerSessionId,
                    packHash = model.packId ?: "",
                    sessionDurationSeconds = model.sessionDurationSeconds ?: 0,
                    playbackDurationInSeconds = model.playbackDurationInSeconds,
                    playbackSourceId = model.playbackSourceId ?: "",
                )
            }
        )
    }

    /**
     * Reverses toEntity, but the placeholders are read back as absent: a "" packHash becomes a
     * null packId, and a sessionDurationSeconds of 0 or below becomes null. So a model with packId
     * "" or sessionDurationSeconds 0 comes back with null instead.
     */
    override fun toModel(entity: UpdateUserProgressCacheEntity): List<UserProgressDataModel> {
        return entity.entries.map { model ->
            UserProgressDataModel(
                contentId = model.contentId,
                durationSeconds = model.durationSeconds,
                finishedAt = Instant.fromEpochMilliseconds(model.finishedAt),
                progressType = when (model.progressType) {
                    // Mirror of the table in toEntity; keep both tables in step so a round trip
                    // returns the same content type.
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
                    // Same rule for player types: these three cases mirror those in toEntity.
                    PlayerType2.PlayerTypeReflection -> PlaybackMode.Reflection
                    PlayerType2.PlayerTypeStandard -> PlaybackMode.Standard
                    PlayerType2.PlayerTypeSleep -> PlaybackMode.Sleep
                },
                playerSessionId = model.playerSessionId,
                packId = model.packHash.takeIf { it.isNotEmpty() },
                sessionDurationSeconds = model.sessionDurationSeconds.takeIf { it > 0 },
                playbackDurationInSeconds = model.playbackDurationInSeconds,
                playbackSourceId = model.playbackSourceId.takeIf { it.isNotEmpty() },
            )
        }
    }
}
