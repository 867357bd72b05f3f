/*
 * Event carrying the set of granted permission strings after a launcher failure. Equality, hash
 * and text all come from that set alone.
 */
package events

import kotlin.collections.Set

class PermissionLauncherFailed(
    /**
     * The permissions that were granted.
     */
    val grantedPermissions: Set<String>,
) : ConnectionBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionLauncherFailed) return false
        // Set equality ignores order, so {A, B} equals {B, A}.
        if (grantedPermissions != other.grantedPermissions) return false
        return true
    }

    override fun hashCode(): Int {
        return grantedPermissions.hashCode()
    }

    override fun toString(): String {
        return "PermissionLauncherFailed(grantedPermissions=$grantedPermissions)"
    }
}
