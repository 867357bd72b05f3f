package app.mapper7

import app.author.AuthorRelationEntity
import app.content.model.InstructorRole as SpeakerRole
import app.entity.AuthorPackEntity
import app.mapping5.EntityMapper as EntityMapper2

/**
 * Converts an author-to-pack link row to the shared author relation model, with packHash carried as
 * entityId.
 */
class AuthorPackMapper : EntityMapper2<AuthorPackEntity, AuthorRelationEntity> {
    /**
     * The stored type goes through fromId. An unrecognised or unmatched value becomes
     * Speaker, so an unknown role is read as Speaker rather than failing.
     */
    override fun toModel(entity: AuthorPackEntity): AuthorRelationEntity {
        return AuthorRelationEntity(
            authorId = entity.authorId,
            type = SpeakerRole.Companion.fromId(entity.type)
                ?: SpeakerRole.Speaker,
            position = entity.position,
            entityId = entity.packHash,
        )
    }

    /**
     * The role is stored as its enum name, so fromId must accept names for the round trip to
     * keep the role.
     */
    override fun toEntity(model: AuthorRelationEntity): AuthorPackEntity {
        return AuthorPackEntity(
            authorId = model.authorId,
            type = model.type.name,
            position = model.position,
            packHash = model.entityId,
        )
    }
}
