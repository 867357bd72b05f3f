/*
 * Abstract Command with no members; subclasses supply whatever Command requires.
 */
package app.navigation.mapper;

import app.flow3.Command;

public abstract class BaseViewModel implements Command {
}
