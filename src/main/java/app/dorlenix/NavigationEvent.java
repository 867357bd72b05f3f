/*
 * Abstract Command base extended by NavigateBack; it declares nothing of its own.
 */
package app.dorlenix;

import app.flow3.Command;

public abstract class NavigationEvent implements Command {
}
