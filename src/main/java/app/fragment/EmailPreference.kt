/*
 * Holds one email preference, identified by its EmailPreferenceType value.
 */
package app.fragment

import app.api.input.EmailPreferenceType

data class Email_preference(
  val id: EmailPreferenceType
)
