package app.mapper7

import app.author.AuthorRelationEntity
import app.author.AuthorTypeLookup
import app.content.model.InstructorRole as SpeakerRole
import app.entity.AuthorCourseEntity
import app.mapper.EntityMapper2

/**
 * Converts an author-to-course link row to the shared author relation model, with courseId carried
 * as entityId (the course twin of AuthorPackMapper).
 */
class ItemMapper : EntityMapper2 {
    override fun toModel(entity: Any): Any {
        entity as AuthorCourseEntity
        return AuthorRelationEntity(
            authorId = entity.authorId,
            type = AuthorTypeLookup.findTypeById(entity.type) ?: SpeakerRole.Speaker,
            position = entity.position,
            entityId = entity.courseId,
        )
    }

    override fun toEntity(model: Any): Any {
        model as AuthorRelationEntity
        return AuthorCourseEntity(
            authorId = model.authorId,
            courseId = model.entityId,
            type = model.type.name,
            position = model.position,
        )
    }
}
