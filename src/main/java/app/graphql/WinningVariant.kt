/*
 * Holds the id of an experiment's winning variant, matching the winning_variant selection in
 * ExperimentsQuery. It is compared by id and printed as Winning_variant.
 */
package app.graphql

class WinningVariant(
    val id: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WinningVariant) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = id.hashCode()
        return result
    }

    override fun toString(): String = "Winning_variant(id=$id)"
}
