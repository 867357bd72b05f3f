package app.mapper7

import app.author.AuthorDetailsEntity
import app.entity.AuthorEntity
import app.entity.AuthorWithDetailsEntity
import app.mapper.EntityMapper2
import app.entity.AuthorDetailsEntity as AuthorDetailsRow

/**
 * Maps an author with its details between the data layer's model and its two stored rows (`author`
 * and `author_details`). The stored rows hold no author type, so a model read back has none.
 */
class SessionMapper : EntityMapper2 {
    override fun toEntity(model: Any): Any {
        model as AuthorDetailsEntity
        return AuthorWithDetailsEntity(
            author = AuthorEntity(id = model.authorId, name = model.name),
            details = AuthorDetailsRow(id = model.authorId, bio = model.bio, imageUri = model.imageUri),
        )
    }

    override fun toModel(entity: Any): Any {
        entity as AuthorWithDetailsEntity
        return AuthorDetailsEntity(
            authorId = entity.author.id,
            name = entity.author.name,
            bio = entity.details.bio,
            imageUri = entity.details.imageUri,
            type = null,
        )
    }
}
