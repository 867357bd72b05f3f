package app.graphql

import hh.t_2

/**
 * Wraps the contentPointers list returned by the server.
 */
data class ContentPointersData(
    val contentPointers: List<ContentPointer>
) : t_2 {
    override fun toString(): String = "Data(contentPointers=$contentPointers)"
}
