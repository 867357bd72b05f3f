/*
 * Author row; isSelected false means its id is disabled.
 */
package app.zenlelor.edit

data class Teacher(
    val id: String,
    val name: String,
    val isSelected: Boolean
)
