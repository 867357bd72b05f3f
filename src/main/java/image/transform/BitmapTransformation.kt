/*
 * Base class for bitmap transformations whose identity is their cacheKey.
 */
package image.transform

import android.graphics.Bitmap

abstract class BitmapTransformation {
    abstract fun transform(bitmap: Bitmap): Bitmap
    abstract fun cacheKey(): String

    /**
     * Equal cache keys make two transformations equal, even across subclasses, and hashCode
     * follows the same key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BitmapTransformation && cacheKey() == other.cacheKey()
    }

    override fun hashCode(): Int = cacheKey().hashCode()

    override fun toString(): String =
        "${this::class.simpleName}(cacheKey=${cacheKey()})"
}
