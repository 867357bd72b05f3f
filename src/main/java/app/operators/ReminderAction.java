/*
 * Empty abstract base that types reminder actions as Commands.
 */
package app.operators;

import app.flow3.Command;

public abstract class ReminderAction implements Command {
}
