/*
 * Empty abstract base that makes its subclasses Command values, with no members of its own.
 */
package app.meditation.settings;

import app.flow3.Command;

public abstract class TimerEvent implements Command {
}
