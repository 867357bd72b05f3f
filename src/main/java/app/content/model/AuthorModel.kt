/*
 * Holds an author's id, name and role, without bio or image.
 */
package app.content.model

data class AuthorModel(
    val id: String,
    val name: String,
    val type: InstructorRole,
)
