/*
 * Converts an active session between its model and its cache entity by copying courseId and
 * sessionId in both directions.
 */
package app.card.mapper

import app.cache.proto.ActiveSessionCacheEntity
import app.lambdas3.ActiveSessionModel
import app.mapping5.DataMapper

class CardMapper : DataMapper<ActiveSessionModel, ActiveSessionCacheEntity> {

    override fun toEntity(model: ActiveSessionModel): ActiveSessionCacheEntity {
        val item = model
        return ActiveSessionCacheEntity(courseId = item.courseId, sessionId = item.sessionId)
    }

    /**
     * Carries over only the two ids, so a round trip through toEntity and back returns equal ids.
     */
    override fun toModel(entity: ActiveSessionCacheEntity): ActiveSessionModel {
        val item = entity
        return ActiveSessionModel(courseId = item.courseId, sessionId = item.sessionId)
    }
}
