/*
 * Immutable pairing of a person id with its PersonType.
 */
package app.fragment

import app.api.input.PersonType

data class PersonsInfo2(
    val personId: String,
    val type: PersonType,
) {
  override fun toString(): String = "Persons_info(person_id=$personId, type=$type)"
}
