package app.courseview;

import app.flow3.Command;

/**
 * Abstract base side effect in the course-view state machine.
 */
public abstract class BaseSideEffect implements Command {
}
