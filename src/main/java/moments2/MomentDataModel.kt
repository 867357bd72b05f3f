/*
 * Holds a course together with the instant it is scheduled for, compared and hashed by value over
 * both fields.
 */
package moments2

import app.course3.CourseDataModel
import kotlinx.datetime.Instant

class MomentDataModel(
    @JvmField val course: CourseDataModel,
    @JvmField val scheduledDate: Instant,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MomentDataModel) {
            return false
        }
        if (course != other.course) {
            return false
        }
        if (scheduledDate != other.scheduledDate) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is the course hash times 31 plus the date hash; equals needs both field checks
        // to pass, and the same two fields feed the hash, so equal moments hash alike.
        val hash = course.hashCode() * 31
        // Hashes scheduledDate itself while equals compares the Instant itself, so
        // the two must agree on Instant equality.
        return scheduledDate.hashCode() + hash
    }

    override fun toString(): String {
        return "MomentDataModel(course=" + course + ", scheduledDate=" + scheduledDate + ")"
    }
}
