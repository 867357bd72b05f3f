/*
 * RenameDestination pairing a course id with a RenameContentFinishBehavior; both fields decide
 * equality and hashing.
 */
package app.globalactions

import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

class Rename(
    val courseId: String,
    val finishBehavior: RenameContentFinishBehavior,
) : RenameDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-type check keeps a Rename unequal to a SetCustomName with the same course id
        // and finish behavior.
        if (other !is Rename) return false

        if (courseId != other.courseId) return false
        if (finishBehavior != other.finishBehavior) return false

        return true
    }

    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + finishBehavior.hashCode()
        return result
    }

    override fun toString(): String {
        return "Rename(courseId=$courseId, finishBehavior=$finishBehavior)"
    }
}
