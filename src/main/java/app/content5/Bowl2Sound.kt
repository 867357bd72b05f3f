/*
 * Defines a fixed sound entry with id "bowl_2", file "bowl_2.m4a" and a 7,000 ms duration,
 * overriding every ContentType accessor with constants.
 */
package app.content5

class Bowl2Sound : ContentType() {
    override fun getId(): String =
        "bowl_2"

    override fun getDescription(): String =
        "Bowl 2"
    override fun getPath(): String =
        "bowl_2.m4a"
    override fun getDurationMillis(): Long =
        7_000

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Bowl2Sound
    }

    /**
     * Adds a fixed offset to the duration's hash, so all instances hash alike, which matches
     * equals.
     */
    override fun hashCode(): Int = durationMillis.hashCode() + 1310350846

    /**
     * This text is hardcoded, so changing a getter does not update it.
     */
    override fun toString(): String =
        "Bowl2(id=bowl_2, description=Bowl 2, path=bowl_2.m4a, durationMillis=7000)"
}
