/*
 * Turns an author details entity into an AuthorDetails model; converting a model back always
 * throws.
 */
package app.author

import app.content.model.AuthorDetails
import app.content.model.InstructorRole
import app.mapping5.DataMapper
import java.net.URI

class AuthorDetailsMapper : DataMapper<AuthorDetails, AuthorDetailsEntity> {
    override fun toEntity(model: AuthorDetails): AuthorDetailsEntity {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: AuthorDetailsEntity): AuthorDetails {
        // A missing role, or one whose id matches no InstructorRole entry, falls back to Artist. A
        // present image string is parsed with URI.create, which throws on a malformed URI.
        return AuthorDetails(
            id = entity.authorId,
            name = entity.name,
            type =
                entity.type?.id
                    ?.let { id -> InstructorRole.entries.find { it.id == id } } ?: InstructorRole.Artist,
            bio = entity.bio,
            imageUri = entity.imageUri?.let(URI::create)
        )
    }
}
