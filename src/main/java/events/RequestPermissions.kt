/*
 * View event pairing a hash string with the set of permissions to request. Equality needs both to
 * match, and the text form also reports a fixed isEnabled=false.
 */
package events

import kotlin.collections.Set

/**
 * Request permissions.
 */
class RequestPermissions(
    val hash: String,
    /**
     * The permissions to request.
     */
    val permissions: Set<String>,
) : ViewEventBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestPermissions) return false
        if (permissions != other.permissions) return false
        if (hash != other.hash) return false
        return true
    }

    override fun hashCode(): Int {
        // The seed is false.hashCode(), which is 1237. The result is therefore 31*(31*1237 +
        // permissions.hashCode()) + hash.hashCode().
        var result = false.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + hash.hashCode()
        return result
    }

    override fun toString(): String {
        // isEnabled is always printed as false and is not stored in any field.
        return "RequestPermissions(isEnabled=false, permissions=$permissions, hash=$hash)"
    }
}
