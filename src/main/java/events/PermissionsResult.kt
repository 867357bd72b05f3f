/*
 * Result event holding the granted permission strings, compared, hashed and printed only by that
 * set.
 */
package events

import kotlin.collections.Set

class PermissionsResult(
    /**
     * The permissions that were granted.
     */
    val grantedPermissions: Set<String>,
) : ConnectionBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionsResult) return false
        // Two results with equal sets are equal, whatever their insertion order.
        if (grantedPermissions != other.grantedPermissions) return false
        return true
    }

    override fun hashCode(): Int {
        return grantedPermissions.hashCode()
    }

    override fun toString(): String {
        return "PermissionsResult(grantedPermissions=$grantedPermissions)"
    }
}
