/*
 * Holds an author's id, name, role, and optional bio and image URI.
 */
package app.content.model

import java.net.URI

data class AuthorDetails(
    val id: String,
    val name: String,
    val type: InstructorRole,
    val bio: String?,
    val imageUri: URI?,
)
