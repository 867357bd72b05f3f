/*
 * Abstract base implementing Command, with no members of its own.
 */
package app.screens;

import app.flow3.Command;

public abstract class AbstractModel implements Command {
}
