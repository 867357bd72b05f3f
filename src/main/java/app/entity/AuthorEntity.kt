/*
 * Holds an author's id and name as a plain immutable value.
 */
package app.entity

data class AuthorEntity(
    val id: String,
    val name: String,
)
