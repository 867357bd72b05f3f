/*
 * Describes one named variant of an experiment with a numeric weight.
 */
package app.entity

data class ExperimentVariantEntity(
    val name: String,
    val experimentName: String,
    val id: String,
    val weight: Double,
)
