/*
 * Holds the hash of a hidden content pointer; toString labels it HideContentPointer.
 */
package app.graphql

data class HideContentPointerPayload(
    val hash: String
) {
    override fun toString(): String {
        return "HideContentPointer(hash=$hash)"
    }
}
