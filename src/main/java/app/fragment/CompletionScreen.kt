/*
 * Pairs a `__typename` string with a `CompletionScreenFragment`, and compares, hashes and prints
 * instances by both fields.
 */
package app.fragment

public data class CompletionScreen(
  public val typename: String,
  public val completionScreenFragment: CompletionScreenFragment,
) {
  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other == null -> false
    other !is CompletionScreen -> false
    this.typename != other.typename -> false
    this.completionScreenFragment != other.completionScreenFragment -> false
    else -> true
  }

  /**
   * The typename hash times 31 plus the fragment hash, so any two instances that `equals` accepts
   * hash alike.
   */
  public override fun hashCode(): Int = typename.hashCode() * 31 +
      completionScreenFragment.hashCode()

  public override fun toString(): String =
      "Completion_screen(__typename=$typename, completionScreenFragment=$completionScreenFragment)"
}
