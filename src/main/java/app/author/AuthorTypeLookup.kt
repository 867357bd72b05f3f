/*
 * Finds a role whose id matches the given text ignoring letter case, or returns null when none
 * matches.
 */
package app.author

import app.content.model.InstructorRole as SpeakerRole

object AuthorTypeLookup {
    @JvmStatic
    fun findTypeById(id: String): SpeakerRole? = SpeakerRole.entries.find { it.id.equals(id, ignoreCase = true) }
}
