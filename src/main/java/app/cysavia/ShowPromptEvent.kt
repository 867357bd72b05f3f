/*
 * Result signalling that the prompt should be shown for one course id and format; equality and
 * hash combine both fields.
 */
package app.cysavia

class ShowPromptEvent(val courseId: String, val type: CourseFormat) : MeditationItem()
{
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is ShowPromptEvent) return false
		if (courseId != other.courseId) return false
		if (type != other.type) return false
		return true
	}

	override fun hashCode(): Int
	{
		var result = courseId.hashCode()
		result = 31 * result + type.hashCode()
		return result
	}

	override fun toString(): String
	{
		return "Fire(courseId=$courseId, type=$type)"
	}
}
