package app.graphql

import hh.t_2

/**
 * Elements are untyped, so each entry is kept as the raw parsed value.
 */
data class RemoveContentPointerData(val removeContentPointer: List<Any?>) : t_2 {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(removeContentPointer=$removeContentPointer)"
}
