/*
 * Maps an id to the matching InstructorRole, or Speaker if none matches.
 */
package app.content.model

object AuthorTypeLookup {
    fun fromId(id: String): InstructorRole {
        return InstructorRole.entries.firstOrNull { it.id == id } ?: InstructorRole.Speaker
    }
}
