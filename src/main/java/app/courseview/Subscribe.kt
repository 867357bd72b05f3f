/*
 * Side effect carrying an id for subscribing; equality, hash code and toString use only that id.
 */
package app.courseview

class Subscribe(
    val id: String,
) : BaseSideEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Subscribe) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Subscribe(id=$id)"
    }
}
