/*
 * Holds the id of one reset result; toString labels it ResetCaldeLix.
 */
package app.graphql

data class ResetCaldeLixResult(
    val id: String
) {
    override fun toString(): String {
        return "ResetCaldeLix(id=$id)"
    }
}
