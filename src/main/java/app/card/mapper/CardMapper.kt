package app.card.mapper

import app.cache.proto.ActiveSessionCacheEntity
import app.lambdas3.ActiveSessionModel
import app.mapper.EntityMapper

class CardMapper : EntityMapper {

    /**
     * Throws ClassCastException unless given an ActiveSessionModel; only the course and session
     * ids are carried over.
     */
    override fun toEntity(value: Any): Any {
        val item = value as ActiveSessionModel
        return ActiveSessionCacheEntity(courseId = item.courseId, sessionId = item.sessionId)
    }

    /**
     * Throws ClassCastException unless given an ActiveSessionCacheEntity.
     */
    override fun toModel(value: Any): Any {
        val item = value as ActiveSessionCacheEntity
        return ActiveSessionModel(courseId = item.courseId, sessionId = item.sessionId)
    }
}
