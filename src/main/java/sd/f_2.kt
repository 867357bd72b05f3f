/*
 * Pairs a decoded drawable with a flag; two results are equal only when both match.
 */
package sd

import android.graphics.drawable.Drawable

class f_2(
    val a: Drawable,
    val b: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is f_2 && a == other.a && b == other.b
    }

    override fun hashCode(): Int {
        return a.hashCode() * 31 + b.hashCode()
    }
}
