/*
 * Bundles the inputs RenameContentMapper needs; toString labels its output "Params" rather than
 * using the class name.
 */
package app.source

import course2.CourseModel
import org.quasania.presentation.common.models.rename.RenameContentFinishBehavior

data class RenameParams(
    val courseModel: CourseModel,
    val source: ContentSource,
    val finishBehavior: RenameContentFinishBehavior,
) {
    override fun toString(): String {
        return "Params(courseModel=$courseModel, source=$source, finishBehavior=$finishBehavior)"
    }
}
