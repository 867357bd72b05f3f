/*
 * Pairs a __typename with its CompletionScreenFragment; toString reports the name
 * Completion_screen2.
 */
package app.fragment

data class CompletionScreen2(
  val __typename: String,
  val completionScreenFragment: CompletionScreenFragment,
) {
  override fun toString(): String =
      "Completion_screen2(__typename=$__typename, completionScreenFragment=$completionScreenFragment)"
}
