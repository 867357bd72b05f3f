/*
 * Abstract base over Command that adds no members for subclasses.
 */
package talmerex;

import app.flow3.Command;

public abstract class AbstractModifier implements Command {
}
