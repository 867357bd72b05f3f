/*
 * Defines a fixed sound entry with id "bowl_1", file "bowl_1.m4a" and a 6,000 ms duration,
 * overriding every ContentType accessor with constants.
 */
package app.content5

class Bowl1Sound : ContentType() {
    override fun getId(): String =
        "bowl_1"

    override fun getDescription(): String =
        "Bowl 1"
    override fun getPath(): String =
        "bowl_1.m4a"
    override fun getDurationMillis(): Long =
        6_000

    /**
     * Any two Bowl1Sound instances are equal because the class holds no state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Bowl1Sound
    }

    override fun hashCode(): Int = durationMillis.hashCode() + 1281690943

    /**
     * This text is hardcoded, so changing a getter does not update it.
     */
    override fun toString(): String =
        "Bowl1(id=bowl_1, description=Bowl 1, path=bowl_1.m4a, durationMillis=6000)"
}
