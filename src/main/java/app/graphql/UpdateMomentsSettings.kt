/*
 * Holds the id of the updateMomentsSettings result, printed by toString.
 */
package app.graphql

data class UpdateMomentsSettings(
    val id: String
) {
    override fun toString(): String = "UpdateMomentsSettings(id=$id)"
}
