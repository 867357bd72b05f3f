/*
 * Abstract base tying navigation events to the Command type; it adds no members.
 */
package app.confirmationcode;

import app.flow3.Command;

public abstract class NavigationEvent implements Command {
}
