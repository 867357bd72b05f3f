/*
 * Abstract Command base for series events, adding no members of its own.
 */
package app.tortafen;

import app.flow3.Command;

public abstract class SeriesEvent
implements Command {
}
