/*
 * Holds a typename and PersonFragment; toString prints it under Person.
 */
package app.fragment

public data class PersonData(
  public val __typename: String,
  public val personFragment: PersonFragment,
) {
  override fun toString(): String =
      "Person(__typename=$__typename, personFragment=$personFragment)"
}
