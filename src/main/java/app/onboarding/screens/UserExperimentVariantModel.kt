/*
 * Pairs an experiment name with a variant name, both as strings.
 */
package app.onboarding.screens

data class UserExperimentVariantModel(
    val experimentName: String,
    val experimentVariantName: String)
