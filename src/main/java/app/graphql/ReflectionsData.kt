package app.graphql

import app.api.ResponseBody

/**
 * Response root wrapping a single Reflections object.
 */
data class ReflectionsData(
    val reflections: Reflections
) : ResponseBody {
    override fun toString(): String {
        return "Data(reflections=$reflections)"
    }
}
