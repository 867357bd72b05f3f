/*
 * Holds a reflection's id, its type as a string, and a number.
 */
package app.entity

data class ReflectionEntity(
    val id : String,
    val type : String,
    val number: Int
)
