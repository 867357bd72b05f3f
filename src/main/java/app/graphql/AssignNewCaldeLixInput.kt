package app.graphql

/**
 * Holds the id returned by assignNewCaldeLix.
 */
data class AssignNewCaldeLixInput(
    val id: String
) {
    override fun toString(): String {
        return "AssignNewCaldeLix(id=$id)"
    }
}
