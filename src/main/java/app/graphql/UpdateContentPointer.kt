/*
 * Holds the hash returned by the updateContentPointer mutation field.
 */
package app.graphql

data class UpdateContentPointer(
    val hash: String
) {
    override fun toString(): String = "UpdateContentPointer(hash=$hash)"
}
