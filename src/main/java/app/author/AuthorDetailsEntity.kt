/*
 * Value holder for an author's id, name, optional bio, optional image URI and optional role, with
 * equality and hashing over all five fields. withType builds a copy with only the role replaced.
 */
package app.author

import app.content.model.InstructorRole

class AuthorDetailsEntity(
    val authorId: String,
    val name: String,
    val bio: String?,
    val imageUri: String?,
    val type: InstructorRole?
) {
    override fun equals(other: Any?): Boolean {
        // Each check returns early through `&& return`, so a difference in any one of the five
        // fields makes the objects unequal.
        this === other && return true
        other !is AuthorDetailsEntity && return false

        authorId != other.authorId && return false
        name != other.name && return false
        bio != other.bio && return false
        imageUri != other.imageUri && return false
        type != other.type && return false

        return true
    }

    /**
     * Uses a multiplier of 31 over the same fields in the same order as equals, with each null
     * field counting as 0, so equal objects always hash the same.
     */
    override fun hashCode(): Int {
        val h1 = authorId.hashCode()
        val h2 = 31 * h1 + name.hashCode()
        val h3 = 31 * h2 + (bio?.hashCode() ?: 0)
        val h4 = 31 * h3 + (imageUri?.hashCode() ?: 0)
        val h5 = 31 * h4 + (type?.hashCode() ?: 0)
        return h5
    }

    override fun toString() =
        "AuthorDetailsDataModel(" +
            "id=$authorId, " +
            "name=$name, " +
            "bio=$bio, " +
            "imageUri=$imageUri, " +
            "type=$type)"

    companion object {
        @JvmStatic
        fun withType(
            entity: AuthorDetailsEntity,
            type: InstructorRole?
        ): AuthorDetailsEntity =
            AuthorDetailsEntity(
                authorId = entity.authorId,
                name = entity.name,
                bio = entity.bio,
                imageUri = entity.imageUri,
                type = type
            )
    }
}
