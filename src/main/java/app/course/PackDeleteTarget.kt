/*
 * A ContentBase subtype naming one pack id whose downloads are deleted.
 */
package app.course

internal data class PackDeleteTarget(val id: String) : ContentBase() {
    override fun toString() = "Pack(id=$id)"
}
