/*
 * Holds an author's optional bio and image URI, keyed by id.
 */
package app.entity

data class AuthorDetailsEntity(
    val id: String,
    val bio: String?,
    val imageUri: String?,
)
