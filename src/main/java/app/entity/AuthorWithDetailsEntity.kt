package app.entity

/**
 * Pairs an author with its details so both travel together as one value.
 */
data class AuthorWithDetailsEntity(
    val author: AuthorEntity2,
    val details: AuthorDetailsEntity,
)
