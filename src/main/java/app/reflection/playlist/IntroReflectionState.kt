/*
 * Holds a reflection playlist, selected index and progress as DefaultReflectionState does, plus a
 * CourseModel for the default reflection, and compares, hashes and prints instances over all four
 * fields.
 */
package app.reflection.playlist

import app.image.HashUtils
import course2.CourseModel

class IntroReflectionState(
    val reflectionItems: ArrayList<Any>,
    val currentIndex: Int,
    val progress: Long,
    val defaultReflection: CourseModel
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

    override operator fun equals(other: Any?): Boolean {
        // Any difference in list, index, progress or defaultReflection makes two states unequal,
        // and a DefaultReflectionState with the same first three values is still unequal because
        // the type check fails.
        if (this !== other && (other !is IntroReflectionState || reflectionItems != other.reflectionItems || currentIndex != other.currentIndex || progress != other.progress || defaultReflection != other.defaultReflection)
        ) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Covers the same four fields that equals compares, so a field added to one must be added
        // to the other.
        return defaultReflection.hashCode() + HashUtils.g(
            HashUtils.f(
                currentIndex,
                reflectionItems.hashCode() * 31,
                31
            ), 31, progress
        )
    }

    override fun toString(): String {
        return "WithIntro(reflectionItems=" + reflectionItems + ", currentIndex=" + currentIndex + ", progress=" + progress + ", defaultReflection=" + defaultReflection + ")"
    }
}
