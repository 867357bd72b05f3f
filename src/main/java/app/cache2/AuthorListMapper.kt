package app.cache2

import app.author.AuthorDetailsEntity
import app.author.AuthorEntity
import app.content.model.AuthorTypeLookup

/**
 * Maps `List<AuthorEntity>` to `List<AuthorDetailsEntity>` for the given [identifier].
 *
 * [kind] selects which authors are loaded:
 *  - 0: authors of the pack with id [identifier].
 *  - otherwise: authors of the course with id [identifier].
 */
class AuthorListMapper(
    val repository: AuthorRepository,
    val identifier: String,
    val kind: Int
) : (List<AuthorEntity>) -> List<AuthorDetailsEntity> {
    override operator fun invoke(value: List<AuthorEntity>): List<AuthorDetailsEntity> {
        val detailsEntityList = when (kind) {
            0 -> repository.authorDao.getAuthorCoursesByName(identifier)
            else -> repository.authorDao.getAuthorCourseList(identifier)
        }

        // Order and length follow the DAO rows, not [value]; an author row with no match in
        // [value] keeps a null type rather than being dropped.
        return (repository.entityMapper.mapToModels(detailsEntityList) as List<AuthorDetailsEntity>).map {
            // With duplicate authorIds in [value], only the first match supplies the type.
            val type = value.find { at -> at.authorId == it.authorId }?.type
                ?.let { authorType -> AuthorTypeLookup.fromId(authorType.id) }
            AuthorDetailsEntity.withType(it, type)
        }
    }
}
