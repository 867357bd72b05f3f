/*
 * Holds a reflection playlist together with the selected index and playback progress, serves them
 * through the ReflectionData accessors, and compares, hashes and prints instances by those three
 * values.
 */
package app.reflection.playlist

import app.image.HashUtils

class DefaultReflectionState(
    val reflectionItems: ArrayList<Any>,
    val currentIndex: Int,
    val progress: Long
) : ReflectionData() {

    override fun selectedIndex(): Int {
        return currentIndex
    }

    override fun playbackProgress(): Long {
        return progress
    }

    override fun playlistItems(): List<Any> {
        return reflectionItems
    }

    override fun equals(other: Any?): Boolean {
        // Equal only to itself or to another DefaultReflectionState whose item list, index and
        // progress all match; lists compare element by element, in order.
        if (this !== other && (other !is DefaultReflectionState || reflectionItems != other.reflectionItems || currentIndex != other.currentIndex || progress != other.progress)
        ) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Draws on the same three fields that equals compares, so a field added to one must be
        // added to the other.
        return progress.hashCode() + HashUtils.f(
            currentIndex,
            reflectionItems.hashCode() * 31,
            31
        )
    }

    public override fun toString(): String {
        val builder = StringBuilder("Default(reflectionItems=")
        builder.append(reflectionItems)
        builder.append(", currentIndex=")
        builder.append(currentIndex)
        builder.append(", progress=")
        return builder.append(progress).append(")").toString()
    }
}
