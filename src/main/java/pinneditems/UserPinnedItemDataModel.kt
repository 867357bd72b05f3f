/*
 * Stores one user pinned item in the data layer as an id, a kind and a number, compared and hashed
 * on all three fields.
 */
package pinneditems

import app.zenmetro.NamedEntry

class UserPinnedItemDataModel(val id: String, val type: NamedEntry, val number: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserPinnedItemDataModel) return false

        if (id != other.id) return false
        // Kinds compare through their own equals, so two OtherPinnedItemId values match only when
        // their rawId strings are equal.
        if (type != other.type) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + number
        return result
    }

    override fun toString(): String {
        return "UserPinnedItemDataModel(id=${id}, type=${type}, number=${number})"
    }

}
