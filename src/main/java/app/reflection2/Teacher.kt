/*
 * Describes a teacher's id, name, sections and three status flags.
 */
package app.reflection2

data class Teacher(
    val id: String,
    val name: String,
    val sections: List<*>,
    val isEnabled: Boolean,
    val isAvailable: Boolean,
    val isRequiredForPlayableQueue: Boolean
)
