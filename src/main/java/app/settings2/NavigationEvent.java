/*
 * Abstract base for navigation events, each typed as a Command.
 */
package app.settings2;

import app.flow3.Command;

public abstract class NavigationEvent implements Command {
}
