/*
 * Experiment with its variants, an optional winning variant name and an optional assigned variant
 * id.
 */
package app.experiment3

data class ExperimentDataModel(
  val id: String,
  val name: String,
  val variants: List<VariantModel>,
  val winningVariantName: String?,
  val assignedVariantId: String?,
)
