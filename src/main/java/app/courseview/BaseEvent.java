package app.courseview;

import app.flow3.ComposableContent;

/**
 * Abstract base event type in the course-view state machine.
 */
public abstract class BaseEvent implements ComposableContent {
}
