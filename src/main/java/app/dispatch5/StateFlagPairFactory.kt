/*
 * Zip combiner for PracticeFlowCallable that pairs the optional course with the online flag, in
 * the order PracticeSessionMapper destructures it.
 */
package app.dispatch5

import app.util.optional.Optional2
import course2.CourseModel

class StateFlagPairFactory : (Optional2<CourseModel>, Boolean) -> Pair<Optional2<CourseModel>, Boolean> {

    override fun invoke(p1: Optional2<CourseModel>, p2: Boolean): Pair<Optional2<CourseModel>, Boolean> {
        return Pair(p1, p2)
    }

    companion object {
        val INSTANCE = StateFlagPairFactory()
    }
}
