/*
 * Wraps an optional pack as a content item with a short toString.
 */
package app.intro4

import app.util.optional.Optional2

/**
 *  A pack item.
 */
data class PackItem(@JvmField val packOp: Optional2<*>) : ContentItem() {
    override fun toString(): String = "Pack(packOp=$packOp)"
}
