/*
 * Carries a kind name that the mappers match to none of pack, playlist or program.
 */
package pinneditems

import app.zenmetro.NamedEntry

class OtherPinnedItemId(val rawId: String): NamedEntry(rawId) {
    /**
     * Equal exactly when the rawId strings match, which is consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherPinnedItemId) return false

        if (rawId != other.rawId) return false

        return true
    }

    override fun hashCode(): Int {
        return rawId.hashCode()
    }

    override fun toString(): String {
        return "Other(rawId=${rawId})"
    }

}
