package app.author

import app.content.model.AuthorDetails
import app.content.model.InstructorRole
import app.mapping5.DataMapper
import java.net.URI

class AuthorDetailsMapper : DataMapper {
    /**
     * Reverse mapping is not supported and always throws.
     */
    override fun toEntityUnsupported(model: Any): Nothing {
        model as AuthorDetails
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any): AuthorDetails {
        entity as AuthorDetailsEntity
        return AuthorDetails(
            id = entity.authorId,
            name = entity.name,
            type =
                entity.type?.id
                    ?.let { InstructorRole.fromId(it) } ?: InstructorRole.Artist,
            bio = entity.bio,
            imageUri = entity.imageUri?.let(URI::create)
        )
    }
}
