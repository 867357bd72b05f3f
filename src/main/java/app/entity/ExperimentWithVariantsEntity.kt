/*
 * Groups an experiment entity with the list of its variant entities.
 */
package app.entity

data class ExperimentWithVariantsEntity(
    val experiment: ExperimentEntity,
    val variants: List<ExperimentVariantEntity>,
)
