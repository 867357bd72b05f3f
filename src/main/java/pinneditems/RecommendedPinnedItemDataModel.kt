/*
 * Holds a recommended pinned item's id, kind and number, with equality and hashing over all three
 * fields.
 */
package pinneditems

import app.zenmetro.NamedEntry

class RecommendedPinnedItemDataModel(val id: String, val type: NamedEntry, val number: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedPinnedItemDataModel) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The hash folds the fields in declaration order with multiplier 31, so equal objects hash
        // equally.
        result = 31 * result + type.hashCode()
        result = 31 * result + number
        return result
    }

    override fun toString(): String {
        return "RecommendedPinnedItemDataModel(id=${id}, type=${type}, number=${number})"
    }

}
