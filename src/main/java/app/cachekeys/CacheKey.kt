/*
 * Pairs a key string with extras converted at construction, and compares and hashes instances by
 * both.
 */
package app.cachekeys

import util.toProtocolSequence

internal class CacheKey(val key: String, extras: Map<String, Any?>) {
    val extras = extras.toProtocolSequence()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is CacheKey -> false
            this.key != other.key -> false
            else -> extras == other.extras
        }
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Extras are mixed in after the key, so a key hash of 5 and an extras hash of 2 give
        // 31*5+2 = 157.
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }
}
