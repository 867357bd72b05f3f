/*
 * Converts recently played records between AddRecentlyPlayedDataModel and the serialization
 * AddRecentlyPlayedModel. Enum fields cross as their type strings: outward through
 * ProgressType.fromType and PlayerType2.fromType, and back through the lookups with their COURSE
 * and Standard fallbacks.
 */
package app.mode

import app.mapping5.DataMapper
import app.serialization.AddRecentlyPlayedModel
import app.serialization.PlayerType2
import app.serialization.ProgressType

class RecentlyPlayedMapper : DataMapper<AddRecentlyPlayedDataModel, AddRecentlyPlayedModel> {
    override fun toEntity(model: AddRecentlyPlayedDataModel): AddRecentlyPlayedModel {
        return AddRecentlyPlayedModel(
            contentId = model.contentId,
            playbackProgressSeconds = model.playbackProgressInSeconds,
            sessionDurationSeconds = model.sessionDurationInSeconds,
            finishedAt = model.playedAt,
            progressType = ProgressType.fromType(model.progressType.type),
            playerType = PlayerType2.fromType(model.playerType.type),
            playbackDurationInSeconds = model.playbackDurationInSeconds,
            playbackSourceId = model.playbackSourceId,
            // not carried by the data model
            null,
            playerSessionId = model.playerSessionId,
        )
    }

    override fun toModel(entity: AddRecentlyPlayedModel): AddRecentlyPlayedDataModel {
        // The content type is resolved first because it decides below whether the session duration
        // survives the trip.
        val progressType = ProgressTypeLookup.findByType(entity.progressType.type)
        return AddRecentlyPlayedDataModel(
            contentId = entity.contentId,
            playbackProgressInSeconds = entity.playbackProgressSeconds,
            sessionDurationInSeconds = when (progressType) {
                // Only DAILY records keep the session duration. Any other type gets null even when
                // the entity carries a value, so a COURSE record with 300 comes back with null.
                ContentType.DAILY -> entity.sessionDurationSeconds
                else -> null
            },
            playedAt = entity.finishedAt,
            progressType = progressType,
            playerType = PlayerTypeLookup.findByType(entity.playerType?.type ?: PlayerType2.Standard.type),
            playbackSourceId = entity.playbackSourceId,
            playbackDurationInSeconds = entity.playbackDurationInSeconds,
            playerSessionId = entity.playerSessionId,
        )
    }
}
