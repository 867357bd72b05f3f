/*
 * Immutable value holding an author's id, name and participant role type.
 */
package app.author2

data class AuthorViewItem(
  val id: String,
  val name: String,
  val type: ParticipantRoleType,
)
