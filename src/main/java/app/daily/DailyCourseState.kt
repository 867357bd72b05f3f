/*
 * Holds what DailyCourseFlow shares across its steps: the repository, the date helper, a flag that
 * starts false, and a relay that receives each Optional2 passed to the flow's last step.
 */
package app.daily

import app.functions4.CourseRepository
import app.time.InstantDateUtils
import app.util.optional.Optional2
import fx.b_2
import java.util.concurrent.atomic.AtomicBoolean

/** Shared state for the daily course flow. */
class DailyCourseState(
  courseRepository: CourseRepository,
  dateTimeHelper: InstantDateUtils
) {
  @JvmField val repository: CourseRepository = courseRepository
  @JvmField val dateTimeHelper: InstantDateUtils = dateTimeHelper
  @JvmField val syncRunning: AtomicBoolean = AtomicBoolean(false)
  @JvmField val resultRelay: b_2<Optional2<*>> = b_2()
}
