/*
 * Converts completed progress records between UserProgressDataModel and the serialization
 * UserProgressModel. Enums go out through ProgressType.fromType and PlayerType2.fromType and come
 * back through ProgressTypeLookup and PlayerTypeLookup.
 */
package app.mode

import app.mapping5.DataMapper
import app.serialization.PlayerType2
import app.serialization.ProgressType
import app.serialization.UserProgressModel

class UserProgressMapper : DataMapper<UserProgressDataModel, UserProgressModel> {
    override fun toEntity(model: UserProgressDataModel): UserProgressModel {
        // sessionDurationSeconds is not passed to the entity, so it does not go out through
        // toEntity.
        return UserProgressModel(
            contentId = model.contentId,
            durationSeconds = model.durationSeconds,
            finishedAt = model.finishedAt,
            progressType = ProgressType.fromType(model.progressType.type),
            playerType = PlayerType2.fromType(model.playerType.type),
            packId = model.packId,
            playbackDurationInSeconds = model.playbackDurationInSeconds,
            playbackSourceId = model.playbackSourceId,
            playerSessionId = model.playerSessionId,
        )
    }

    override fun toModel(entity: UserProgressModel): UserProgressDataModel {
        val progressType = ProgressTypeLookup.findByType(entity.progressType.type)
        return UserProgressDataModel(
            contentId = entity.contentId,
            durationSeconds = entity.durationSeconds,
            finishedAt = entity.finishedAt,
            progressType = progressType,
            playerType = PlayerTypeLookup.findByType(entity.playerType?.type ?: PlaybackMode.Standard.type),
            packId = entity.packId,
            sessionDurationSeconds = when (progressType) {
                // For DAILY records the session duration is copied from durationSeconds. For
                // example, a DAILY entity with durationSeconds 600 yields sessionDurationSeconds
                // 600, and any other type yields null.
                ContentType.DAILY -> entity.durationSeconds
                else -> null
            },
            playbackDurationInSeconds = entity.playbackDurationInSeconds,
            playbackSourceId = entity.playbackSourceId,
            playerSessionId = entity.playerSessionId,
        )
    }
}
