/*
 * Links an author to another entity by id, together with the author's role and an integer
 * position, and defines equality and hashing over all four fields.
 */
package app.author

import app.content.model.InstructorRole as SpeakerRole

class AuthorRelationEntity(
    val authorId: String,
    val entityId: String,
    val type: SpeakerRole,
    val position: Int
) {
    override fun equals(other: Any?): Boolean {
        this === other && return true
        other !is AuthorRelationEntity && return false

        authorId != other.authorId && return false
        entityId != other.entityId && return false
        type != other.type && return false
        position != other.position && return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31; for example, with position
     * 2 the last step is 31 * result + 2, because Int.hashCode returns the value itself.
     */
    override fun hashCode(): Int {
        var result = authorId.hashCode()
        result = 31 * result + entityId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String =
        "AuthorRelationDataModel(" +
            "authorId=$authorId, " +
            "entityId=$entityId, " +
            "type=$type, " +
            "position=$position)"
}
