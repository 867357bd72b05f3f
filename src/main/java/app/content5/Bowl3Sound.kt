/*
 * Defines a fixed sound entry with id "bowl_3", file "bowl_3.m4a" and a 4,000 ms duration,
 * overriding every ContentType accessor with constants.
 */
package app.content5

class Bowl3Sound : ContentType() {
    override fun getId(): String =
        "bowl_3"

    override fun getDescription(): String =
        "Bowl 3"
    override fun getPath(): String =
        "bowl_3.m4a"
    override fun getDurationMillis(): Long =
        4_000

    /**
     * Any two Bowl3Sound instances are equal because the class holds no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Bowl3Sound
    }

    override fun hashCode(): Int = durationMillis.hashCode() + 1339010749

    /**
     * This text is hardcoded, so changing a getter does not update it.
     */
    override fun toString(): String =
        "Bowl3(id=bowl_3, description=Bowl 3, path=bowl_3.m4a, durationMillis=4000)"
}
