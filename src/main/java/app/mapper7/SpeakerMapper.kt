/*
 * Converts between an author-to-program link row and the shared author relation model, with
 * programId carried as entityId; both methods take and return Any and cast their argument first.
 */
package app.mapper7

import app.author.AuthorRelationEntity
import app.content.model.InstructorRole as SpeakerRole
import app.entity.AuthorProgramEntity
import app.author.AuthorTypeLookup
import app.mapper.EntityMapper2

class SpeakerMapper : EntityMapper2 {
    override fun toModel(entity: Any): Any {
        // A wrong argument type throws ClassCastException here; after the cast, entity is
        // smart-cast for the reads below.
        entity as AuthorProgramEntity
        // A null from findTypeById falls back to Speaker, while toEntity stores the role's enum
        // name.
        return AuthorRelationEntity(
            authorId = entity.authorId,
            type = AuthorTypeLookup.findTypeById(entity.type)
                ?: SpeakerRole.Speaker,
            position = entity.position,
            entityId = entity.programId,
        )
    }

    override fun toEntity(model: Any): Any {
        model as AuthorRelationEntity
        return AuthorProgramEntity(
            authorId = model.authorId,
            type = model.type.name,
            position = model.position,
            programId = model.entityId,
        )
    }
}
