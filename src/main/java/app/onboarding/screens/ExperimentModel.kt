/*
 * Holds one experiment's id and name, its variants (entries may be null), optional winning and
 * assigned variant values, and a flag that defaults to false.
 */
package app.onboarding.screens

data class ExperimentModel(
    val id: String,
    val name: String,
    val variantModels: List<ExperimentVariantModel?>,
    val winningVariantName: String?,
    val assignedVariantId: String?,
    val isInstallationPersistent: Boolean = false) {

}
