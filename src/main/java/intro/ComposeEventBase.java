/*
 * Abstract class with no members of its own that implements Command.
 */
package intro;

import app.flow3.Command;

public abstract class ComposeEventBase implements Command {
}
