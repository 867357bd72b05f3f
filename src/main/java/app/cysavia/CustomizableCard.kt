/*
 * Value type for a customizable course card; equality and hash use only the course type, so cards
 * of one type compare equal.
 */
package app.cysavia

class CustomizableCard(val type: CourseType) : MeditationBase()
{
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CustomizableCard) return false
		if (type != other.type) return false
		return true
	}

	override fun hashCode(): Int {
		return type.hashCode()
	}

	override fun toString(): String {
		return "Customizable(type=$type)"
	}
}
