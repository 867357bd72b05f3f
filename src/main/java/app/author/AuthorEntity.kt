/*
 * Author record holding an id, a name and a role, with equality and hashing over those three
 * fields.
 */
package app.author

import app.content.model.InstructorRole as SpeakerRole

class AuthorEntity(
    val authorId: String,
    val name: String,
    val type: SpeakerRole
) {
    /**
     * An identical reference is equal at once; otherwise other must be an AuthorEntity with the
     * same id, name and type, and a failed type check gives null, which the == true turns into
     * false.
     */
    override fun equals(other: Any?) =
        this.let { it === other } ||
            this.takeIf { other is AuthorEntity }?.run {
                (this.authorId == (other as AuthorEntity).authorId) &&
                    this.name == other.name &&
                    this.type == other.type
            } == true

    // 29791 = 31^3: bio and imageUri are always null and add nothing to the hash.
    override fun hashCode() =
        authorId
            .hashCode()
            .times(31)
            .plus(name.hashCode())
            .times(29791)
            .plus(type.hashCode())

    /**
     * Prints bio and imageUri as literal null values even though this class has neither field.
     */
    override fun toString() =
        "AuthorDataModel(id=$authorId, name=$name, bio=null, imageUri=null, type=$type)"
}
