/*
 * Common base that gives navigation actions the Command type.
 */
package app.dalrozo;

import app.flow3.Command;

public abstract class NavigationBase implements Command {
}
