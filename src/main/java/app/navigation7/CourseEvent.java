/*
 * Base for view model events, each holding a course hash that may be null.
 */
package app.navigation7;

public abstract class CourseEvent {
    public final Integer courseHash;

    public Integer getCourseHash() {
        return this.courseHash;
    }

    public CourseEvent(Integer num) {
        this.courseHash = num;
    }
}
