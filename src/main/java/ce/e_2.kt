/*
 * Holds two l30.c_2 values printed as width and height; two instances are equal only when both
 * values match. The companion value c has b_2.a in both places.
 */
package ce

class e_2(val a: l30.c_2, val b: l30.c_2) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is e_2) return false

        if (a != other.a) return false
        if (b != other.b) return false

        return true
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$a, height=$b)"
    }

    companion object {
        val c = e_2(b_2.a, b_2.a)
    }
}
