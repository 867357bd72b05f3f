/*
 * Defines a fixed sound entry with id "triplet", file "bell_triplet.ogg" and a 17,249 ms duration.
 */
package app.content5

class TripletSound : ContentType() {
    override fun getId(): String =
        "triplet"

    override fun getDescription(): String =
        "Triplet"
    override fun getPath(): String =
        "bell_triplet.ogg"
    override fun getDurationMillis(): Long =
        17_249

    /**
     * Any two TripletSound instances are equal because the class holds no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is TripletSound
    }

    /**
     * Adds a fixed offset to the duration's hash, so all instances hash alike.
     */
    override fun hashCode(): Int = durationMillis.hashCode() + 2139910085

    /**
     * This text is hardcoded and is not built from the getters.
     */
    override fun toString(): String =
        "Triplet(id=triplet, description=Triplet, path=bell_triplet.ogg, durationMillis=17249)"
}
