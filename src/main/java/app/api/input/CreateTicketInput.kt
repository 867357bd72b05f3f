/*
 * Support ticket input: subject and message are required, and images are omitted unless given.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional


data class CreateTicketInput(
  val subject: String,
  val message: String,
  val images: Optional<List<String>?> = Optional.Absent
)
