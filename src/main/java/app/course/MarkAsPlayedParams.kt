/*
 * Holds an id and whether it names a pack; MarkAsPlayedUseCase branches on isPack.
 */
package app.course

internal data class MarkAsPlayedParams(val id: String, val isPack: Boolean) {
    override fun toString() = "Params(id=$id, isPack=$isPack)"
}
