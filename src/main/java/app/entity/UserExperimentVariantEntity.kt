/*
 * Records an experiment name, a variant name and an enrollment flag.
 */
package app.entity

data class UserExperimentVariantEntity(
    val experimentName: String,
    val experimentVariantName: String,
    val isEnrolled: Boolean,
)
