package app.mapper7

import app.author.AuthorRelationEntity
import app.author.SpeakerRole
import app.entity.AuthorProgramEntity
import app.mapping5.EntityMapper as EntityMapper2

/**
 * Works the same way as AuthorPackMapper, but the relation's entityId holds programId instead of
 * packId.
 */
class SpeakerMapper : EntityMapper2<AuthorProgramEntity, AuthorRelationEntity> {
    /**
     * An unknown stored type falls back to Speaker instead of failing.
     */
    override fun toModel(entity: AuthorProgramEntity): AuthorRelationEntity {
        return AuthorRelationEntity(
            authorId = entity.authorId,
            type = SpeakerRole.Companion.findTypeById(entity.type)
                ?: SpeakerRole.Speaker,
            position = entity.position,
            entityId = entity.programId,
        )
    }

    /**
     * The role is written as its enum name, so findTypeById must resolve names for the role to
     * survive a round trip.
     */
    override fun toEntity(model: AuthorRelationEntity): AuthorProgramEntity {
        return AuthorProgramEntity(
            authorId = model.authorId,
            type = model.type.name,
            position = model.position,
            programId = model.entityId,
        )
    }
}
