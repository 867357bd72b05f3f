/*
 * Holds an experiment's name, id, optional winning and assigned variant references and its variant
 * list; the secondary constructor starts that list empty.
 */
package app.entity

data class ExperimentEntity(
    val name: String,
    val id: String,
    val winningVariantName: String?,
    val assignedVariantId: String?,
    val variants: List<Any>
) {
    /**
     * Returns a copy with only the variant list replaced, leaving this instance unchanged.
     */
    fun withVariants(entities: List<Any>): ExperimentEntity {
        return this
            .copy(variants = entities)
    }

    // Creates an experiment without any variants.
    constructor(
        name: String,
        id: String,
        winningVariantName: String?,
        assignedVariantId: String?
    ) : this(name, id, winningVariantName, assignedVariantId, emptyList())
}
