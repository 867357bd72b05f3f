/*
 * Holds an image resource with extras converted at construction. Equality and hashCode both use
 * the image and the extras, so equal instances hash alike.
 */
package app.cachekeys

import image.ImageResource

import util.toProtocolSequence

internal class CacheValue(val image: ImageResource, jsExtras: Map<String, Any?>) {
    val extras = jsExtras.toProtocolSequence()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CacheValue -> false
            // The image is checked first, so the extras are compared only when the images are
            // equal.
            this.image != other.image -> false
            else -> extras == other.extras
        }
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(image=$image, extras=$extras)"
    }
}
