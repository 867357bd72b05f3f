/*
 * Abstract Command base with no members of its own.
 */
package player.state2;

import app.flow3.Command;

public abstract class PlayerAction implements Command {
}
