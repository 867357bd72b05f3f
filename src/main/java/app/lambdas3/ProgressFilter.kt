package app.lambdas3

import app.mode.UserProgressDataModel
import app.util.optional.Optional2

/**
 * List transforms over progress entries; [arity] selects the transform.
 */
class ProgressFilter(val programLecture: UserProgressDataModel, val arity: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val op = input as Optional2<*>
        return when (arity) {
            0 -> {
                // Drops the entry equal to programLecture
                val items = op.orNull() as List<*>? ?: emptyList<Any?>()
                items.filterNot { l ->
                    l as UserProgressDataModel
                    // The course check is redundant with equality. Only an entry fully equal to
                    // the uploaded one is dropped, so a newer entry for the same course stays
                    // queued.
                    l.contentId == programLecture.contentId && l == programLecture
                }
            }

            else -> {
                // Replaces any entry of the same course with programLecture
                val items = op.orNull() as List<*>? ?: emptyList<Any?>()
                // At most one entry per course remains, and the new one goes last. For example,
                // [A1, B] with A2 gives [B, A2].
                items.filter { l ->
                    (l as UserProgressDataModel).contentId != programLecture.contentId
                }.plus(programLecture)
            }
        }
    }
}
