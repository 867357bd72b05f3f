/*
 * Holds the course type and flags that decide whether a course can be customized. equals and
 * hashCode compare all eight fields, so instances with equal values match in sets and maps.
 * toString prints every field, giving each flag an is-prefixed name.
 */
package app.cysavia


/**
 * clip, moment and transitional each rule out customization, while ic3Enabled and
 * extendingSessionAvailable matter only for their matching course type.
 */
class FeatureParams(
	val courseType: CourseType,
	val daily: Boolean,
	val caldeLix: Boolean,
	val ic3Enabled: Boolean,
	val extendingSessionAvailable: Boolean,
	val clip: Boolean,
	val moment: Boolean,
	val transitional: Boolean
)
{
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FeatureParams) return false
		if (courseType != other.courseType) return false
		if (daily != other.daily) return false
		if (caldeLix != other.caldeLix) return false
		if (ic3Enabled != other.ic3Enabled) return false
		if (extendingSessionAvailable != other.extendingSessionAvailable) return false
		if (clip != other.clip) return false
		if (moment != other.moment) return false
		if (transitional != other.transitional) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash starts from courseType and folds in each flag with multiplier 31.
		var result = courseType.hashCode()
		result = result * 31 + daily.hashCode()
		result = result * 31 + caldeLix.hashCode()
		result = result * 31 + ic3Enabled.hashCode()
		result = result * 31 + extendingSessionAvailable.hashCode()
		result = result * 31 + clip.hashCode()
		result = result * 31 + moment.hashCode()
		result = result * 31 + transitional.hashCode()
		return result
	}

	override fun toString(): String {
		return "Params(" +
				"courseType=$courseType, " +
				"isDaily=$daily, " +
				"isCaldeLix=$caldeLix, " +
				"isIC3Enabled=$ic3Enabled, " +
				"isExtendingSessionAvailable=$extendingSessionAvailable, " +
				"isClip=$clip, " +
				"isMoment=$moment, " +
				"isTransitional=$transitional" +
				")"
	}
}
