/*
 * Describes one experiment variant: its id, experiment name, control flag, name and weight.
 */
package app.onboarding.screens

data class ExperimentVariantModel(
    val id: String,
    val experimentName: String,
    val isControl: Boolean,
    val name: String,
    val weight: Double)
