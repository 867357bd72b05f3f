/*
 * Carries a redeem-invite failure's optional title and its message as a course event.
 */
package app.navigation7

data class RedeemInviteError(
  val title: String?,
  val message: String,
) : CourseEvent(null)
