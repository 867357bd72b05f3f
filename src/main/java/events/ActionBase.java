/*
 * Abstract common Command supertype for action classes; it declares no members.
 */
package events;

import app.flow3.Command;

public abstract class ActionBase implements Command {
}
