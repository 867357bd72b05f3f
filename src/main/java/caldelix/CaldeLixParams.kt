/*
 * Holds a course id, its position and whether it is finished, compared and hashed by value.
 */
package caldelix

class CaldeLixParams(
  val courseId: String,
  val isFinished: Boolean,
  val coursePosition: Int
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CaldeLixParams) {
      return false
    }
    if (courseId != other.courseId) {
      return false
    }
    if (coursePosition != other.coursePosition) {
      return false
    }
    return isFinished == other.isFinished
  }

  override fun hashCode(): Int {
    var result = courseId.hashCode()
    // Folds the fields in with multiplier 31 in the order id, position, finished; equals checks
    // the same three fields, so equal params always hash alike.
    result = result * 31 + coursePosition.hashCode()
    return result * 31 + isFinished.hashCode()
  }

  override fun toString(): String {
    return "Params(courseId=$courseId, coursePosition=$coursePosition, isFinished=$isFinished)"
  }
}
