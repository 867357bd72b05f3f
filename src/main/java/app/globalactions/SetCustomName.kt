/*
 * RenameDestination with the same two fields as Rename, a course id and a
 * RenameContentFinishBehavior, compared and hashed together.
 */
package app.globalactions

import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

class SetCustomName(
    val courseId: String,
    val finishBehavior: RenameContentFinishBehavior,
) : RenameDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another SetCustomName can match, so it stays distinct from a Rename built from
        // identical values.
        if (other !is SetCustomName) return false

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
        return "SetCustomName(courseId=$courseId, finishBehavior=$finishBehavior)"
    }
}
