/*
 * Serializable wrapper of one string; equality and hash use only the wrapped value, and equals
 * returns false for null.
 */
package app.model5

import kotlinx.serialization.Serializable

@Serializable
class StringValue(val value: String) : CourseAdapter {
	override fun equals(other: Any?): Boolean {
		if (other is StringValue) {
			if (value == other.value) {
				return true
			}
		}
		return false
	}

	override fun hashCode(): Int {
		return value.hashCode()
	}

	override fun toString(): String {
		return "StringValue(value=$value)"
	}
}
