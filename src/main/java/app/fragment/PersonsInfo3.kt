/*
 * Holds a person id and a PersonType; toString prints a Persons_info label with snake_case names.
 */
package app.fragment

import app.api.input.PersonType

public data class PersonsInfo3(
  public val personId: String,
  public val type: PersonType,
) {
  override fun toString(): String = "Persons_info(person_id=" + personId + ", type=" + type + ")"
}
