/*
 * Converts stored author entities into author models in one direction only; asking for the reverse
 * conversion always throws.
 */
package app.author

import app.content.model.AuthorModel
import app.content.model.AuthorTypeLookup
import app.mapping5.DataMapper

class AuthorDataMapper : DataMapper<AuthorModel, AuthorEntity> {
    override fun toEntity(model: AuthorModel): AuthorEntity {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: AuthorEntity) =
        entity.run {
            // The role is rebuilt from the entity role's id through AuthorTypeLookup.fromId rather
            // than copied across as the same object.
            AuthorModel(
                id = authorId,
                name = name,
                type = AuthorTypeLookup.fromId(type.id)
            )
        }
}
