/*
 * Groups an optional, a course and a flag into one y_2 in argument order, as called by
 * CallbackAdapter kind 1.
 */
package app.dispatch5

import app.util.optional.Optional2
import course2.CourseModel
import ix.y_2

object SessionResultFactory : (Optional2<*>, CourseModel, Boolean) -> y_2<Optional2<*>, CourseModel, Boolean> {
    override fun invoke(p1: Optional2<*>, p2: CourseModel, p3: Boolean): y_2<Optional2<*>, CourseModel, Boolean> {
        return y_2(p1, p2, p3)
    }
}
