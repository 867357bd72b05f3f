/*
 * Defines a fixed sound entry with id "extended", file "bell_extended.ogg" and a 10,000 ms
 * duration.
 */
package app.content5

class ExtendedSound : ContentType() {
    override fun getId(): String =
        "extended"

    override fun getDescription(): String =
        "Extended"
    override fun getPath(): String =
        "bell_extended.ogg"
    override fun getDurationMillis(): Long =
        10_000

    /**
     * Any two ExtendedSound instances are equal because the class holds no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ExtendedSound
    }

    /**
     * Adds a fixed offset to the duration's hash, so all instances hash alike.
     */
    override fun hashCode(): Int = durationMillis.hashCode() + 979160298

    /**
     * This text is hardcoded and is not built from the getters.
     */
    override fun toString(): String =
        "Extended(id=extended, description=Extended, path=bell_extended.ogg, durationMillis=10000)"
}
