/*
 * Immutable value pairing an author entity with its details entity; the alias refers to
 * app.entity.AuthorEntity.
 */
package app.entity

import app.entity.AuthorEntity as AuthorEntity2

data class AuthorWithDetailsEntity(
    val author: AuthorEntity2,
    val details: AuthorDetailsEntity,
)
