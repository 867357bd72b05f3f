/*
 * Empty abstract base type that declares no state or behaviour of its own.
 */
package app.course;

public abstract class CourseBase {
}
