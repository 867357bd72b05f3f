package app.graphql

import app.network.apollo.ResponseBody

/**
 * Elements are untyped, so callers must cast each entry themselves.
 */
data class HideContentPointerData(
    val hideContentPointer: List<Any>
) : ResponseBody {
    override fun toString(): String {
        return "Data(hideContentPointer=$hideContentPointer)"
    }
}
