/*
 * Empty interface with no methods, serving only as a type.
 */
package player.state2;

public interface CourseTagsEventSource {
}
