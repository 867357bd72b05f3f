/*
 * A TimelineSource that wraps a PackModel and prints itself as Pack(pack=...).
 */
package app.content.target

import app.category.PackModel

data class PackTarget(val pack: PackModel) : TimelineSource() {
    override fun toString() = "Pack(pack=$pack)"
}
