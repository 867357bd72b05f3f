/*
 * Links a person id to the type of that person.
 */
package app.fragment

import app.api.input.PersonType

data class Persons_info(
    val person_id: kotlin.String,
    val type: PersonType,
)
