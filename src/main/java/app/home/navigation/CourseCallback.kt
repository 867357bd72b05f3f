/*
 * Runs one of two course actions when invoked, fixed by which constructor built the object: kind 0
 * shares the course and kind 1 opens it in the tab bar navigation.
 */
package app.home.navigation

import app.course.directions.OpenCourseDirection
import app.globalactions.ShareContent
import app.navigation.extensions.navigateIfCurrentDestination
import app.navigation.host.findNavController
import org.quasania.android.R
import org.quasania.presentation.analytics.DeepLinkOrigin

class CourseCallback : () -> Any? {
    @JvmField val kind: Int
    @JvmField val host: HomeNavigationController
    @JvmField val courseId: String

    constructor(host: HomeNavigationController, courseId: String) {
        kind = 0
        this.host = host
        this.courseId = courseId
    }

    /**
     * Both constructors take the same values and differ only in argument order, which alone sets
     * kind: host first gives sharing, courseId first gives opening.
     */
    constructor(courseId: String, host: HomeNavigationController) {
        kind = 1
        this.courseId = courseId
        this.host = host
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            host.globalActionsNavigator.navigate(ShareContent(courseId, null))
            true
        }
        else -> {
            val source = DeepLinkOrigin
            val direction = OpenCourseDirection(courseId, source)
            navigateIfCurrentDestination(
                findNavController(R.id.nav_tabbar_container, host.activity),
                R.id.homeFragment,
                direction
            )
        }
    }
}
