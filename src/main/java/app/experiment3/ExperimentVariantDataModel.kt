/*
 * Plain record of one named variant of an experiment, with its weight.
 */
package app.experiment3

data class ExperimentVariantDataModel(val id: String, val experimentName: String, val name: String, val weight: Double) {
}
