/*
 * Content destination by pack id that carries a nullable integer source destination id.
 */
package app.globalactions

data class PackWithSource(
    val packId: String,
    val masterPackId: String?,
    val courseId: String?,
    val sourceDestinationId: Int?,
) : ContentDestination() {
    /**
     * The string form uses the name PackWithSourceDestination.
     */
    override fun toString(): String =
        "PackWithSourceDestination(packId=$packId, masterPackId=$masterPackId, courseId=$courseId, sourceDestinationId=$sourceDestinationId)"
}
