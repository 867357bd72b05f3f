/*
 * Empty abstract class that implements Command and adds no members.
 */
package widget;

import app.flow3.Command;

public abstract class NavigationEvent implements Command {
}
