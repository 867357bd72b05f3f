/*
 * Pairs an experiment's name with the name of a variant.
 */
package app.experiment3

data class UserExperimentVariantDataModel(
    val experimentName: String,
    val experimentVariantName: String
)
