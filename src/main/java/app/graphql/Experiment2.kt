/*
 * Holds one experiment, its variants, and the optional assigned and winning variants.
 */
package app.graphql

data class Experiment2(
      val id: String,
      val name: String,
      val variant_assigned: String?,
      val variants: List<Variant>,
      val winning_variant: WinningVariant?
) {
  /**
   * Prints under the label Experiment with all five fields.
   */
  override fun toString(): String =
      "Experiment(id=$id, name=$name, variant_assigned=$variant_assigned, variants=$variants, winning_variant=$winning_variant)"
}
