/*
 * Carries the inputs for the customization prompt decision: the course id, the course type, and
 * flags that select the format and gate the prompt. Equality, hashing and the string form cover
 * all six fields, so two instances with the same values are interchangeable as keys.
 */
package app.cysavia

import course2.CourseType

class DismissalParams(
	val courseId: String,
	val courseType: CourseType, val daily: Boolean, val caldeLix: Boolean, val extendingSessionAvailable: Boolean, val inProgress: Boolean)
{
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DismissalParams) return false
		if (courseId != other.courseId) return false
		if (courseType != other.courseType) return false
		if (daily != other.daily) return false
		if (caldeLix != other.caldeLix) return false
		if (extendingSessionAvailable != other.extendingSessionAvailable) return false
		if (inProgress != other.inProgress) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash chains the fields in declaration order with multiplier 31, consistent with the
		// fields equals compares.
		var result = courseId.hashCode()
		result = result * 31 + courseType.hashCode()
		result = result * 31 + daily.hashCode()
		result = result * 31 + caldeLix.hashCode()
		result = result * 31 + extendingSessionAvailable.hashCode()
		result = result * 31 + inProgress.hashCode()
		return result
	}

	override fun toString(): String {
		return "Params(" +
				"courseId=$courseId, " +
				"courseType=$courseType, " +
				"isDaily=$daily, " +
				"isCaldeLix=$caldeLix, " +
				"isExtendingSessionAvailable=$extendingSessionAvailable, " +
				"isInProgress=$inProgress" +
				")"
	}
}
