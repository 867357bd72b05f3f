/*
 * Empty abstract base for Command implementations; it adds no members.
 */
package app.source;

import app.flow3.Command;

public abstract class ListenerBase implements Command {

}
