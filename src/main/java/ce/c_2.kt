/*
 * Works out a square size for both width and height by passing the larger pixel side of the
 * context's display through a. Equality and hash depend only on the context.
 */
package ce

import android.content.Context

class c_2(val b: Context) : f_2 {

    override suspend fun g(): e_2 {
        val maxDimension = b.resources.displayMetrics.run { maxOf(widthPixels, heightPixels) }
        val viewportSize = a(maxDimension)
        return e_2(viewportSize, viewportSize)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is c_2) return false

        if (b != other.b) return false

        return true
    }

    override fun hashCode(): Int {
        return b.hashCode()
    }
}
