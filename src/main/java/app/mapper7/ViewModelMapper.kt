/*
 * Writes user progress models as UserProgressEntity rows. Reading back is not supported.
 */
package app.mapper7

import app.entity.UserProgressEntity
import app.mapping5.DataMapper as EntityMapper2
import app.mode.UserProgressDataModel

class ViewModelMapper : EntityMapper2<Any, Any> {

    override fun toModel(entity: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toEntity(model: Any): Any {
        model as UserProgressDataModel
        // Every row built here has isPending and deleted set to false, whatever the model holds.
        return UserProgressEntity(
            contentId = model.contentId,
            packId = model.packId,
            playbackDurationInSeconds = model.playbackDurationInSeconds,
            isPending = false,
            finishedAt = model.finishedAt,
            deleted = false,
            playerSessionId = model.playerSessionId,
        )
    }
}
