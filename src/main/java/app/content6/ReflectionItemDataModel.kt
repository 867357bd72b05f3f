/*
 * Holds one reflection entry: its content id, its ContentType and a number, compared by value.
 */
package app.content6

data class ReflectionItemDataModel(val id: String, val type: ContentType, val number: Int)
