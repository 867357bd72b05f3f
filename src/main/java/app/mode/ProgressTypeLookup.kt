/*
 * Finds the ContentType whose type matches ignoring letter case, else COURSE.
 */
package app.mode

object ProgressTypeLookup {
    fun findByType(typeString: String): ContentType {
        return ContentType.entries.find { it.type.equals(other = typeString, ignoreCase = true) } ?: ContentType.COURSE
    }
}
