package app.author

import app.content.model.AuthorModel
import app.content.model.InstructorRole
import app.mapping5.DataMapper

class AuthorDataMapper : DataMapper {
    /**
     * Mapping back to an entity is one-way only; any call throws, after a cast check.
     */
    override fun toEntityUnsupported(model: Any): Nothing {
        model as AuthorModel
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any) =
        (entity as AuthorEntity).run {
            AuthorModel(
                id = authorId,
                name = name,
                type = InstructorRole.fromId(type.id)
            )
        }
}
