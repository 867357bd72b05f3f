/*
 * Wraps a PackModel as a ClipBase subtype, printed with a Pack label.
 */
package app.course

import app.category.PackModel

internal data class PackTarget(val pack: PackModel) : ClipBase() {
    override fun toString() = "Pack(pack=$pack)"
}
