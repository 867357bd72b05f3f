/*
 * Pairs a bitmap with string extras as a value type. Two instances are equal only when the
 * Bitmap's own equals matches and the extras maps hold equal entries, and hashCode combines the
 * same two parts.
 */
package app.cache6

import android.graphics.Bitmap

class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheValue) return false

        if (bitmap != other.bitmap) return false
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
