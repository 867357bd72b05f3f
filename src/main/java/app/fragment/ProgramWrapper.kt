/*
 * Pairs a __typename with its ProgramFragment; toString reports it as Program.
 */
package app.fragment

data class ProgramWrapper(
  val __typename: String,
  val programFragment: ProgramFragment,
) {
  override fun toString(): String =
      "Program(__typename=$__typename, programFragment=$programFragment)"
}
