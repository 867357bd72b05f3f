/*
 * Immutable value linking an author id to a program id, with a type string and an integer
 * position.
 */
package app.entity

data class AuthorProgramEntity(
    val authorId: String,
    val programId: String,
    val type: String,
    val position: Int,
)
