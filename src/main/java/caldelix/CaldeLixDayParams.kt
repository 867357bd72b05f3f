/*
 * Carries a pack id and an optional force-unlocked part number into ResetCaldeLixProgress;
 * equality compares both fields.
 */
package caldelix

class CaldeLixDayParams(
    val forceUnlockedPartNumber: Int?,
    val id: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaldeLixDayParams) return false

        if (id != other.id) return false
        if (forceUnlockedPartNumber != other.forceUnlockedPartNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // A null part number hashes as 0, so the result is then the id hash times 31.
        return id.hashCode() * 31 + forceUnlockedPartNumber.hashCode()
    }

    override fun toString(): String {
        return "Params(id=$id, forceUnlockedPartNumber=$forceUnlockedPartNumber)"
    }
}
