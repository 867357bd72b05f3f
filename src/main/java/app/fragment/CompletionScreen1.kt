/*
 * Pairs a __typename with its CompletionScreenFragment; toString reports the name
 * Completion_screen1.
 */
package app.fragment

data class CompletionScreen1(
  val __typename: String,
  val completionScreenFragment: CompletionScreenFragment,
) {
  override fun toString(): String =
      "Completion_screen1(__typename=$__typename, completionScreenFragment=$completionScreenFragment)"
}
