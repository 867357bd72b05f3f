/*
 * Holds a typename and PackFragment; toString prints it as Pack.
 */
package app.fragment

public data class PackData(
  public val __typename: String,
  public val packFragment: PackFragment,
) {
  override fun toString(): String = "Pack(__typename=$__typename, packFragment=$packFragment)"
}
