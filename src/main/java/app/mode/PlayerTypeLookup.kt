/*
 * Finds the PlaybackMode whose type equals the string exactly, else Standard.
 */
package app.mode

object PlayerTypeLookup {
    fun findByType(typeString: String): PlaybackMode {
        return PlaybackMode.entries.find { it.type == typeString } ?: PlaybackMode.Standard
    }
}
